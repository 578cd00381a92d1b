/*
 * Loads typefaces from the assets "fonts" folder once per name and keeps them in a process-wide
 * table. The synchronized block makes the check, load and store one step across threads.
 */
package com.drabenex.crackme.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface loadFont(Context context, String name) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
                    cache.put(name, t);
                } catch (Exception e) {
                    // A failed load returns null and is not cached, so the next call with that
                    // name tries again.
                    return null;
                }
            }
            return cache.get(name);
        }
    }
}
