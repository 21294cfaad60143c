/*
 * Holds small static helpers for the network layer: a check that a response succeeded, and a
 * conversion from a JSON array to a set of strings.
 */
package com.moengage.core.util;

import java.util.HashSet;
import java.util.Set;

import com.moengage.core.common.logger.Logger;
import com.moengage.core.common.network.NetworkResponse;

import org.json.JSONArray;

public class ApiUtils
{
  public static boolean isSuccessResponse(NetworkResponse response)
  {
    boolean isSuccess = false;
    if (response == null) {
      return false;
    }
    // Only an exact 200 counts as success, so 201 or 204 return false just as a null response
    // does.
    return response.statusCode == 200 ? true : isSuccess;
  }
  
  // Collects the non-empty strings of the array; an empty set on null input or failure
  public static Set<String> jsonArrayToStringSet(JSONArray jsonArray)
  {
    Set<String> stringSet = new HashSet<String>();
    if (jsonArray == null) {
      return stringSet;
    }
    try
    {
      int i = 0;
      while (i < jsonArray.length())
      {
        // Reads each element twice, once to test it and once to store it. An exception at any
        // index stops the loop, and the catch falls through to return the strings collected before
        // that point.
        if (!CoreUtils.isEmptyString(jsonArray.getString(i))) {
          stringSet.add(jsonArray.getString(i));
        }
        i += 1;
      }
      return stringSet;
    }
    catch (Exception e)
    {
      Logger.error("Core_ApiUtility jsonArrayToStringSet() : Exception: ", e);
    }
    return stringSet;
  }
}
