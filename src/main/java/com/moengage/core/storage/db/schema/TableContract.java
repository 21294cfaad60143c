package com.moengage.core.storage.db.schema;

/**
 * DB 相关的配置信息
 */
public interface TableContract {
}
