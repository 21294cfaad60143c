/*
 * Column names for in-app message rows, with an array that lists all seven in the order they are
 * declared.
 */
package com.moengage.core.storage.db.schema;

/**
 * 具体的 app 消息
 */
interface InAppMessageContract extends TableContract{
    String COLUMN_ID = "_id";
    String COLUMN_TIME = "gtime";
    String COLUMN_MESSAGE = "msg";
    String COLUMN_IS_CLICKED = "msgclicked";
    String COLUMN_TTL_TIME = "msgttl";
    String COLUMN_TAG = "msg_tag";
    String COLUMN_CAMPAIGN_ID = "campaign_id";

    /**
     * InAppMessageTable declares its own static columns array. That array hides this one, so
     * InAppMessageTable.columns gives its five names and not these seven.
     */
    String[] columns = new String[]{
            COLUMN_ID,
            COLUMN_TIME,
            COLUMN_MESSAGE,
            COLUMN_IS_CLICKED,
            COLUMN_TTL_TIME,
            COLUMN_TAG,
            COLUMN_CAMPAIGN_ID};
}
