/*
 * Downloads a sketch image as a JPEG through Glide and emits the downloaded File through an RxJava
 * Single.
 */
package com.drabenex.pictionary.reactnative.helpers;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.ReactApplicationContext;

import io.reactivex.Single;

import java.io.File;

public class SketchImageLoader {
    private final ReactApplicationContext reactContext;

    public SketchImageLoader(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public Single<File> loadSketchFile(String sketchId, String url, int sketchPixels) {
        // With url "base", sketchId "42" and sketchPixels 256, the request becomes
        // "base/sketch/jpg?id=42&size=256".
        String urlAppended = url +
                "/sketch/jpg?id=" + sketchId +
                "&size=" + sketchPixels;

        // The Glide request, square at sketchPixels on each side, is started when this method
        // runs. fromFuture then waits on the subscribing thread for it to finish.
        return Single
                .fromFuture(Glide.with(reactContext)
                        .load(urlAppended)
                        .downloadOnly(sketchPixels, sketchPixels))
                .retry(3L);
    }


}
