/*
 * Exposes a React Native module named "Localizator". Its getKeys takes an array of request maps,
 * localizes each one through LocalizatorProvider against the application context, and resolves the
 * promise with a single map from each key to its text.
 */
package com.drabenex.pictionary.reactnative.helpers;

import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;

public class RNBridgeLocalizator extends ReactContextBaseJavaModule {

    public static final String MODULE_NAME = "Localizator";

    private LocalizatorProvider rnLocalizatorProvider;

    public RNBridgeLocalizator(ReactApplicationContext reactContext) {
        super(reactContext);
        rnLocalizatorProvider = new LocalizatorProvider(new ReadableConverter());
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getKeys(final ReadableArray keys, final Promise promise) {

        final Context context = getReactApplicationContext().getApplicationContext();
        final WritableMap result = Arguments.createMap();

        for (int i = 0; i < keys.size(); i++) {
            // Entries whose key is null or empty are skipped. When two entries share a key, the
            // later one's text overwrites the earlier one in the result.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(keys.getMap(i).getString("key"))) {
                result.putString(keys.getMap(i).getString("key"), rnLocalizatorProvider.localize(keys.getMap(i), context));
            }
        }
        // The promise is resolved once, after every entry is handled, and this method never
        // rejects it, so an unknown key comes back as its own name rather than as an error.
        promise.resolve(result);
    }

}
