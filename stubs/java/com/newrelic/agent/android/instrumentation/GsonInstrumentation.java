// Stand-in for the New Relic Android agent (not served by the registry): pass-through of the call its weaving wraps.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;

public class GsonInstrumentation {

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }
}
