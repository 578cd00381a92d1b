/*
 * Exposes the on-disk bitmap cache to React Native JavaScript, so the script side can look up the
 * local file of a cached sketch. The constructor creates its own BitmapDiskCache from the
 * application context. Each lookup resolves its promise with a map holding the result.
 */
package com.drabenex.pictionary.reactnative.modules;

import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class BitmapCacheUrlProviderModule extends ReactContextBaseJavaModule {

    public static final String FILE_URI_FIELD = "fileUri";
    private static final String MODULE_NAME = "BitmapCacheUrlProvider";
    private final BitmapDiskCache bitmapCache;

    public BitmapCacheUrlProviderModule(ReactApplicationContext context) {
        super(context);
        bitmapCache = new BitmapDiskCache(context);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void findSketchUriFromCache(String path, Promise promise) {
        WritableMap map = Arguments.createMap();
        // An uncached path yields an empty string under fileUri, so callers must test for empty
        // rather than null; the promise is never rejected here.
        map.putString(FILE_URI_FIELD, bitmapCache.hasBitmap(path) ? bitmapCache.getFilePath(path) : "");
        promise.resolve(map);
    }
}
