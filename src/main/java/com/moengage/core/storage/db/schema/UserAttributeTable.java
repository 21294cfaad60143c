/*
 * Collects the three user attribute columns, the id, the attribute name and the attribute value,
 * into one array.
 */
package com.moengage.core.storage.db.schema;

public final class UserAttributeTable implements UserAttributeContract {

    public final static String[] columns = new String[]{
            UserAttributeContract.COLUMN_ID, UserAttributeContract.COLUMN_KEY, UserAttributeContract.COLUMN_VALUE
    };
}
