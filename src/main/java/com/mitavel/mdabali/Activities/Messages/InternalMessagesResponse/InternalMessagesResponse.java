/*
 * Holds a status and a list of DataItem entries; DataItem declares no fields, so each entry
 * carries no values.
 */
package com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse;

import java.util.List;

/**
 * Reply of the internal messages lookup.
 */
public class InternalMessagesResponse {
    private String status;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public List<DataItem> getData() {
        return data;
    }

    public static class DataItem {
    }
}
