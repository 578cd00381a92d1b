package com.drabenex.tools;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the application's assets, "fonts/" + name, each loaded once. load(name) works
 * once any loadTypeface call has given the application context; before that, and for a font that
 * is not there, the answer is null.
 */
public final class FontLoader {

    private static final Map<String, Typeface> cache = new HashMap<>();
    private static Context appContext;

    private FontLoader() {
    }

    public static synchronized Typeface loadTypeface(Context context, String name) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
                cache.put(name, typeface);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }

    public static synchronized Typeface load(String name) {
        if (cache.containsKey(name) || appContext == null) {
            return cache.get(name);
        }
        return loadTypeface(appContext, name);
    }
}
