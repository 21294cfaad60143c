// Stand-in for the New Relic Android agent (not served by the registry): pass-through of the call its weaving wraps.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
