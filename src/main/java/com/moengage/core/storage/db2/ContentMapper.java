/*
 * Converts between the SDK's storage models and Android SQLite rows. The *ToValues methods build
 * ContentValues for inserts and updates, and the cursorTo* methods rebuild models from the current
 * cursor row. Data points, batches and inbox items leave _id out while their id is still -1, so
 * the database can assign one. Most cursor readers depend on fixed column positions, while batch
 * rows are read by column name.
 */
package com.moengage.core.storage.db2;

import android.content.ContentValues;
import android.database.Cursor;

import com.moengage.core.common.model.Attribute;
import com.moengage.core.common.model.BatchData;
import com.moengage.core.common.model.DataPoint;
import com.moengage.core.common.model.DeviceAttribute;
import com.moengage.core.common.model.InboxData;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be shared by any number of callers.
 */
@Instrumented public final class ContentMapper
{
  public final ContentValues dataPointToValues(DataPoint dataPoint)
  {
    Intrinsics.checkParameterIsNotNull(dataPoint, "dataPoint");
    ContentValues values = new ContentValues();
    // -1 means the row id is not assigned yet
    if (dataPoint.getId() != -1L) {
      values.put("_id", Long.valueOf(dataPoint.getId()));
    }
    values.put("gtime", Long.valueOf(dataPoint.getTime()));
    values.put("details", dataPoint.getDetails());
    return values;
  }
  
  /**
   * Reads columns 1 to 4 by position and skips column 0, so the query must return name, value,
   * last tracked time and data type in exactly that order after the id.
   */
  public final Attribute cursorToAttribute(Cursor cursor)
  {
    Intrinsics.checkParameterIsNotNull(cursor, "cursor");
    String name = cursor.getString(1);
    String value = cursor.getString(2);
    long lastTrackedTime = cursor.getLong(3);
    String dataType = cursor.getString(4);
    return new Attribute(name, value, lastTrackedTime, dataType);
  }
  
  public final DataPoint cursorToDataPoint(Cursor cursor)
  {
    Intrinsics.checkParameterIsNotNull(cursor, "cursor");
    // Reads positions 0, 1 and 2 as id, time and details, so the projection must keep that order
    // or values land in the wrong fields.
    long id = cursor.getLong(0);
    long time = cursor.getLong(1);
    String details = cursor.getString(2);
    // Throws if the details column is SQL NULL, so a row without details can never become a
    // DataPoint.
    Intrinsics.checkExpressionValueIsNotNull(details, "cursor.getString(DataPoi\u2026ity.COLUMN_INDEX_DETAILS)");
    return new DataPoint(id, time, details);
  }
  
  public final DeviceAttribute cursorToDeviceAttribute(Cursor cursor)
  {
    Intrinsics.checkParameterIsNotNull(cursor, "cursor");
    // Takes only positions 1 and 2 as name and value; whatever sits at position 0 is ignored.
    return new DeviceAttribute(cursor.getString(1), cursor.getString(2));
  }
  
  public final ContentValues attributeToValues(Attribute attribute)
  {
    Intrinsics.checkParameterIsNotNull(attribute, "attribute");
    ContentValues values = new ContentValues();
    values.put("name", attribute.getName());
    values.put("value", attribute.getValue());
    values.put("last_tracked_time", Long.valueOf(attribute.getLastTrackedTime()));
    values.put("datatype", attribute.getDataType());
    return values;
  }
  
  public final ContentValues batchDataToValues(BatchData batchData)
  {
    Intrinsics.checkParameterIsNotNull(batchData, "batchData");
    ContentValues values = new ContentValues();
    // The same -1 rule as for data points: a batch without an assigned id lets the database choose
    // its _id.
    if (batchData.getId() != -1L) {
      values.put("_id", Long.valueOf(batchData.getId()));
    }
    JSONObject batchJson = batchData.getBatchData();
    // New Relic instrumentation wraps JSONObject serialization
    values.put("batch_data", !(batchJson instanceof JSONObject) ? batchJson.toString() : JSONObjectInstrumentation.toString(batchJson));
    return values;
  }
  
  public final BatchData cursorToBatchData(Cursor cursor)
    throws JSONException
  {
    Intrinsics.checkParameterIsNotNull(cursor, "cursor");
    // Looks columns up by name, so column order does not matter here, but a stored batch_data
    // string that is not valid JSON throws JSONException to the caller.
    return new BatchData(cursor.getLong(cursor.getColumnIndex("_id")), new JSONObject(cursor.getString(cursor.getColumnIndex("batch_data"))));
  }
  
  public final ContentValues deviceAttributeToValues(DeviceAttribute deviceAttribute)
  {
    Intrinsics.checkParameterIsNotNull(deviceAttribute, "deviceAttribute");
    ContentValues values = new ContentValues();
    // Reads the public fields directly rather than through getters.
    values.put("attribute_name", deviceAttribute.name);
    values.put("attribute_value", deviceAttribute.value);
    return values;
  }
  
  public final ContentValues inboxDataToValues(InboxData inboxData)
  {
    Intrinsics.checkParameterIsNotNull(inboxData, "inboxData");
    ContentValues values = new ContentValues();
    // An inbox item with id -1 is inserted without _id so the database assigns one. Any other id
    // is written explicitly, which makes a replace by that id possible.
    if (inboxData.getId() != -1L) {
      values.put("_id", Long.valueOf(inboxData.getId()));
    }
    values.put("msg", inboxData.getMessage());
    values.put("gtime", Long.valueOf(inboxData.getTime()));
    values.put("msgclicked", Integer.valueOf(inboxData.getClicked()));
    values.put("msgttl", Long.valueOf(inboxData.getTtl()));
    values.put("msg_tag", inboxData.getTag());
    values.put("campaign_id", inboxData.getCampaignId());
    return values;
  }
}
