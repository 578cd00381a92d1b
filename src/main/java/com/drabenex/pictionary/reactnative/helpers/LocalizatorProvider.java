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
        return key.hasKey("arguments") ? argumentsConverter.toArray(key.getArray("arguments")) : new Object[0];
    }

    private String resolveString(Context context, String value, Object... formatArgs) {
        int id = context.getResources().getIdentifier(value, "string", context.getPackageName());
        return isResourceFound(id) ? context.getString(id, formatArgs) : value;
    }

    private boolean isResourceFound(int key) {
        return key != 0;
    }
}
