/*
 * Exposes localization to JavaScript as the React Native module "Localizator". getKeys takes an
 * array of maps that each carry a "key" string, asks a LocalizationProvider built over
 * LocalizationResources for each entry's text, and resolves the promise with a map from key to
 * that text.
 */
package com.drabenex.pictionary.ui.rn_feed.helpers;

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
    private LocalizationProvider rnLocalizatorProvider;

    public RNBridgeLocalizator(ReactApplicationContext reactContext) {
        super(reactContext);
        rnLocalizatorProvider = new LocalizationProvider(new LocalizationResources());
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getKeys(ReadableArray keys, Promise promise) {
        Context context = getReactApplicationContext().getApplicationContext();
        WritableMap keysInfo = Arguments.createMap();
        for (int i = 0; i < keys.size(); i++) {
            // Entries whose "key" string fails this check are skipped. The whole entry map, not
            // just its key, is passed to localize, and a repeated key overwrites the earlier
            // value.
            if (org.apache.commons.a.a_2.b(keys.getMap(i).getString("key"))) {
                keysInfo.putString(keys.getMap(i).getString("key"), rnLocalizatorProvider.localize(keys.getMap(i), context));
            }
        }

        // Resolves with an empty map when keys is empty or every entry is skipped.
        promise.resolve(keysInfo);
    }
}
