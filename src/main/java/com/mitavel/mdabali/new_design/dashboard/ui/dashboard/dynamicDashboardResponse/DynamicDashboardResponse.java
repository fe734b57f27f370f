/*
 * Carries the lookup's status string and its list of DynamicDashboardDataItem entries, read
 * through the two getters.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse;

import java.util.List;

/**
 * Reply of the dynamic dashboard lookup.
 */
public class DynamicDashboardResponse {
    private String status;
    private List<DynamicDashboardDataItem> data;

    public String getStatus() {
        return status;
    }

    public List<DynamicDashboardDataItem> getData() {
        return data;
    }
}
