/* Stand-in for IronSource's IronSourceSegment (the IronSource SDK is not served): custom segment values. */
package com.ironsource.mediationsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class IronSourceSegment {

    private final Map<String, String> customs = new LinkedHashMap<>();

    public void setCustom(String key, String value) {
        customs.put(key, value);
    }

    Map<String, String> getCustoms() {
        return customs;
    }
}
