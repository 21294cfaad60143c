/*
 * Event log column names: the id, the time stored as gtime, and the details, along with their
 * ordered array.
 */
package com.moengage.core.storage.db.schema;

/**
 * 事件记录表
 */
interface EventLogContract extends TableContract{

    String COLUMN_ID = "_id";
    String COLUMN_TIME = "gtime";
    String COLUMN_DETAIL = "details";

    String[] columns = new String[]{COLUMN_ID, COLUMN_TIME, COLUMN_DETAIL};
}
