/*
 * Wraps a JSONObject behind chainable put calls, so a body can be built in one expression and then
 * read back with getJson.
 */
package com.moengage.core.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder
{
  private JSONObject json;
  
  public JsonBuilder()
  {
    // Passes null on, so the no-argument form always starts from a fresh empty object.
    this(null);
  }
  
  public JsonBuilder(JSONObject json)
  {
    if (json == null)
    {
      this.json = new JSONObject();
      return;
    }
    // Keeps the caller's object itself rather than a copy, so every put also changes the object
    // that was passed in.
    this.json = json;
  }
  
  public JsonBuilder putString(String key, String value)
    throws JSONException
  {
    // As with JSONObject.put, a repeated key replaces the earlier value instead of adding a second
    // one.
    this.json.put(key, value);
    return this;
  }
  
  public JsonBuilder putInt(String key, int value)
    throws JSONException
  {
    this.json.put(key, value);
    return this;
  }
  
  public JsonBuilder putLong(String key, long value)
    throws JSONException
  {
    this.json.put(key, value);
    return this;
  }
  
  public JsonBuilder putBoolean(String key, boolean value)
    throws JSONException
  {
    this.json.put(key, value);
    return this;
  }
  
  public JsonBuilder putArray(String key, JSONArray value)
    throws JSONException
  {
    this.json.put(key, value);
    return this;
  }
  
  public JsonBuilder putObject(String key, JSONObject value)
    throws JSONException
  {
    this.json.put(key, value);
    return this;
  }
  
  public JSONObject getJson()
  {
    // Returns the live wrapped object, so any puts made after this call still show up in it.
    return this.json;
  }
}
