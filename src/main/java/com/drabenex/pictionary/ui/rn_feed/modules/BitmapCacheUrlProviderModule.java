/*
 * Lets JavaScript look up a cached sketch file through the module "BitmapCacheUrlProvider".
 * findSketchUriFromCache checks a BitmapCache by key file name and resolves with a map holding the
 * cached URI under "fileUri".
 */
package com.drabenex.pictionary.ui.rn_feed.modules;

import com.drabenex.pictionary.cache.bitmap.BitmapCache;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class BitmapCacheUrlProviderModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "BitmapCacheUrlProvider";
    public static final String FILE_URI_FIELD = "fileUri";

    private final BitmapCache bitmapCache;

    public BitmapCacheUrlProviderModule(ReactApplicationContext reactContext) {
        super(reactContext);
        bitmapCache = new BitmapCache(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void findSketchUriFromCache(String keyFilename, Promise promise) {
        WritableMap response = Arguments.createMap();
        // A cache miss yields an empty string rather than a rejection, so callers must test
        // fileUri for emptiness. getBitmapUri is only reached after hasBitmap confirms the entry.
        String bitmapPath = bitmapCache.hasBitmap(keyFilename) ? bitmapCache.getBitmapUri(keyFilename) : "";
        response.putString(FILE_URI_FIELD, bitmapPath);
        promise.resolve(response);
    }
}
