/*
 * Column names for attribute rows: the id, the key stored as name, the value, the last tracked
 * time and the data type.
 */
package com.moengage.core.storage.db.schema;

/**
 * DB 相关的配置信息
 */
interface AttributeContract extends TableContract {

    String COLUMN_ID = "_id";
    String COLUMN_KEY = "name";
    String COLUMN_VALUE = "value";
    String COLUMN_LAST_TRACKED_TIME = "last_tracked_time";
    String COLUMN_DATA_TYPE = "datatype";

}
