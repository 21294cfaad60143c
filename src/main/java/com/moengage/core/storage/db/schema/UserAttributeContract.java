package com.moengage.core.storage.db.schema;

/**
 * UserAttribute 表格。用户相关的信息。
 * 配置 数据库  表格和  属性实体
 * 和  Attribute 类似。
 */
interface UserAttributeContract extends TableContract {
    /**
     * It has the same id, key and value shape as AttributeContract, but different column names.
     */
    String COLUMN_ID = "_id";
    String COLUMN_KEY = "attribute_name";
    String COLUMN_VALUE = "attribute_value";

}
