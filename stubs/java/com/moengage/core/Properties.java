// Stand-in for the MoEngage SDK (not served by the registry): event attributes for MoEHelper.trackEvent.
package com.moengage.core;

import java.util.HashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new HashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }
}
