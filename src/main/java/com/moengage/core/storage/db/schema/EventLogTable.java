/*
 * Adds no members of its own. Its columns array is inherited from EventLogContract.
 */
package com.moengage.core.storage.db.schema;

public final class EventLogTable implements EventLogContract {
}
