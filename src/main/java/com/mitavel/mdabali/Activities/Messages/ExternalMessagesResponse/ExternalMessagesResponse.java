/*
 * Holds a status and a list of DataItem entries; DataItem declares no fields, so each entry
 * carries no values.
 */
package com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse;

import java.util.List;

/**
 * Reply of the external messages lookup.
 */
public class ExternalMessagesResponse {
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
