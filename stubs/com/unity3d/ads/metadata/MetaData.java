/* Stand-in for Unity Ads' MetaData (the SDK is not served): values set, then kept on commit. */
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {

    private static final Map<String, Object> committed = new HashMap<>();

    private final String category;
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context, String category) {
        this.category = category;
    }

    protected void set(String key, Object value) {
        values.put(category + "." + key, value);
    }

    public void commit() {
        synchronized (committed) {
            committed.putAll(values);
        }
    }
}
