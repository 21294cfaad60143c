/*
 * Converts a JSON array into a set of its non-empty strings without throwing. Duplicates collapse
 * because the result is a HashSet.
 */
package com.moengage.core.util;

import java.util.HashSet;
import java.util.Set;

import com.moengage.core.common.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class JsonArrayUtils
{
  // Collects the non-empty strings of the array; an empty set on null input or failure
  public static final Set<String> jsonArrayToStringSet(JSONArray jsonArray)
  {
    Set<String> stringSet = new HashSet<String>();
    if (jsonArray == null) {
      return stringSet;
    }
    try
    {
      int i = 0;
      // The length is read once before the loop, so the bound stays fixed for the whole pass.
      int length = jsonArray.length();
      while (i < length)
      {
        if (!CoreUtils.isEmptyString(jsonArray.getString(i)))
        {
          String str = jsonArray.getString(i);
          // Fails fast if getString returns null, before the value reaches the set.
          Intrinsics.checkExpressionValueIsNotNull(str, "jsonArray.getString(i)");
          stringSet.add(str);
        }
        i += 1;
      }
      return stringSet;
    }
    catch (Exception e)
    {
      Logger.error("Core_ApiUtils jsonArrayToStringSet(): ", e);
    }
    // Reached only after a logged exception, and returns the partial set built up to the failing
    // index.
    return stringSet;
  }
}
