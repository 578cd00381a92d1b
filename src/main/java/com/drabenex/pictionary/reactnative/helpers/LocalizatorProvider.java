/*
 * Turns a JavaScript request map with a "key" and an optional "arguments" array into text. The key
 * is looked up as an Android string resource name in the app's own package and formatted with the
 * arguments. When no such resource exists, the key itself is returned unformatted and the
 * arguments are ignored.
 */
package com.drabenex.pictionary.reactnative.helpers;

import android.content.Context;

import com.facebook.react.bridge.ReadableMap;

public class LocalizatorProvider {

    private ReadableConverter argumentsConverter;

    public LocalizatorProvider(ReadableConverter argumentsConverter) {
        this.argumentsConverter = argumentsConverter;
    }

    public String localize(ReadableMap key, Context context) {
        return resolveString(context, key.getString("key"), getFormatArguments(key));
    }

    private Object[] getFormatArguments(ReadableMap key) {
        // A missing "arguments" entry gives an empty array, so a resource without placeholders is
        // returned as written.
        Object[] arguments = key.hasKey("arguments") ? argumentsConverter.toArray(key.getArray("arguments")) : new Object[0];
        // JavaScript's numbers arrive as Double; a whole one is passed as a long, so %d takes it.
        for (int i = 0; i < arguments.length; i++) {
            // For example 3.0 becomes 3L, while 2.5 stays a Double and still suits %f.
            if (arguments[i] instanceof Double && (Double) arguments[i] % 1 == 0) {
                arguments[i] = ((Double) arguments[i]).longValue();
            }
        }
        return arguments;
    }

    private String resolveString(Context context, String value, Object... formatArgs) {
        // getIdentifier returns 0 when no resource of that name and type exists, and
        // isResourceFound tests for that value.
        int id = context.getResources().getIdentifier(value, "string", context.getPackageName());
        return isResourceFound(id) ? context.getString(id, formatArgs) : value;
    }

    private boolean isResourceFound(int key) {
        return key != 0;
    }
}
