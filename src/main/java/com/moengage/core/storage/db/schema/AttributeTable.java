/*
 * Collects all five AttributeContract column names into one public array, in the order they are
 * declared.
 */
package com.moengage.core.storage.db.schema;

public final class AttributeTable implements AttributeContract {

    public static final String[] columns = new String[]{
            AttributeContract.COLUMN_ID, AttributeContract.COLUMN_KEY,
            AttributeContract.COLUMN_VALUE, AttributeContract.COLUMN_LAST_TRACKED_TIME,
            AttributeContract.COLUMN_DATA_TYPE
    };
}
