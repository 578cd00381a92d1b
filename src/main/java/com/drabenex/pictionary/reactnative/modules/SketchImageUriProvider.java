/*
 * React Native module that gives JavaScript file paths for sketch images. One method checks a disk
 * bitmap cache synchronously and resolves with an empty path when nothing is cached. The other
 * loads a prerendered sketch file through SketchImageLoader on the io scheduler and resolves with
 * its absolute path, or rejects on error. Both resolve a map holding a single "fileUri" entry.
 */
package com.drabenex.pictionary.reactnative.modules;

import com.drabenex.pictionary.imagecache.BitmapDiskCache;
import com.drabenex.pictionary.reactnative.helpers.SketchImageLoader;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class SketchImageUriProvider extends ReactContextBaseJavaModule {

    /**
     * Public key used by both results; JavaScript reads the path under this name.
     */
    public static final String FILE_URI_FIELD = "fileUri";

    private static final String MODULE_NAME = "SketchImageUriProvider";
    private final BitmapDiskCache bitmapCache;
    private final SketchImageLoader imageManager;

    public SketchImageUriProvider(ReactApplicationContext reactContext) {
        super(reactContext);
        bitmapCache = new BitmapDiskCache(reactContext);
        imageManager = new SketchImageLoader(reactContext);
    }

    @ReactMethod
    public void findSketchById(String currentUserId, Promise promise) {
        WritableMap map = Arguments.createMap();
        // An empty path is the not-cached result. The promise is resolved rather than rejected, so
        // callers must check for an empty string.
        String filePath = "";

        // The user id is used directly as the cache key.
        if (bitmapCache.hasBitmap(currentUserId)) {
            filePath = bitmapCache.getFilePath(currentUserId);
        }

        map.putString(FILE_URI_FIELD, filePath);
        promise.resolve(map);
    }

    @ReactMethod
    public void findPrerenderedSketchById(String currentUserId, String localizedWord, int drawingSide, Promise promise) {
        // Both subscription and observation use the io scheduler, so the promise is settled off
        // the main thread. Loader errors reach the second lambda and reject the promise.
        imageManager
                .loadSketchFile(currentUserId, localizedWord, drawingSide)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        file -> {
                            WritableMap map = Arguments.createMap();
                            map.putString(FILE_URI_FIELD, file.getAbsolutePath());
                            promise.resolve(map);
                        },
                        e -> promise.reject(e)
                );
    }


    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
