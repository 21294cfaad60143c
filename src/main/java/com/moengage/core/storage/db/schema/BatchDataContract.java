/*
 * Column names for batch rows: an id and the stored batch data.
 */
package com.moengage.core.storage.db.schema;

/**
 * 批量数据表
 */
interface BatchDataContract extends TableContract {

    String COLUMN_ID = "_id";
    String COLUMN_DATA = "batch_data";
}
