/*
 * Puts both BatchDataContract column names into one array, with id first.
 */
package com.moengage.core.storage.db.schema;

public final class BatchDataTable implements BatchDataContract {

    public static final String[] columns = new String[]{ BatchDataContract.COLUMN_ID, BatchDataContract.COLUMN_DATA};
}
