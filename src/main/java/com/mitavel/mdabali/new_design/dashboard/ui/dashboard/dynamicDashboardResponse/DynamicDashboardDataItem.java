package com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse;

/**
 * One dashboard service entry; type picks the grid or flag and key picks the service.
 */
public class DynamicDashboardDataItem {
    private String id;
    private String title;
    private String icon;
    private String type;
    private String key;

    /**
     * Every value is kept as passed, null included. Only type and key have getters here.
     */
    public DynamicDashboardDataItem(String id, String title, String icon, String type, String key) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
