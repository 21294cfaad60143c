/*
 * Lists the first five in-app message columns and leaves out the tag and the campaign id.
 */
package com.moengage.core.storage.db.schema;

/**
 * InApp消息表
 */
public final class InAppMessageTable implements InAppMessageContract {
    /**
     * This array hides the contract's seven-column array whenever columns is accessed through this
     * class.
     */
    public static final String[] columns = new String[]{
            InAppMessageContract.COLUMN_ID, InAppMessageContract.COLUMN_TIME, InAppMessageContract.COLUMN_MESSAGE,
            InAppMessageContract.COLUMN_IS_CLICKED, InAppMessageContract.COLUMN_TTL_TIME
    };
}
