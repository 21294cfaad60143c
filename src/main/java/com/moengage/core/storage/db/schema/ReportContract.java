/*
 * A marker subtype of TableContract with no columns of its own.
 */
package com.moengage.core.storage.db.schema;

interface ReportContract extends TableContract{
}
