/*
 * Holds the eighteen campaign column names as string literals, along with a default sort order
 * that puts higher priority first and then the most recently updated.
 */
package com.moengage.core.storage.db.schema;

/**
 * Campaign 相关的表格
 */
public final class CampaignTable implements CampaignContract {

    /**
     * CampaignContract declares no constants, so the names are written inline here. A renamed
     * column must be changed in this array by hand.
     */
    public static final String[] columns = new String[]{
            "_id", "campaign_id",
            "event_name", "payload",
            "campaign_payload", "campaign_type",
            "max_count", "minimum_delay",
            "should_show_offline", "max_sync_delay_time",
            "expiry_time", "priority",
            "last_show_time", "show_count",
            "last_updated_time", "status",
            "should_ignore_dnd", "delay_before_showing"
    };

    //排序的方式
    public static String sortOrder = "priority DESC, last_updated_time DESC";
}
