package com.drabenex.pictionary.reactnative.helpers;

import com.bumptech.glide.Glide;
import com.facebook.react.bridge.ReactApplicationContext;

import io.b.u;

import java.io.File;

public class SketchImageLoader {
    private final ReactApplicationContext reactContext;

    public SketchImageLoader(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public u<File> loadSketchFile(String sketchId, String url, int sketchPixels) {
        String urlAppended = url +
                "/sketch/jpg?id=" + sketchId +
                "&size=" + sketchPixels;

        return u
                .a(Glide.b(reactContext)
                        .a(urlAppended)
                        .c(sketchPixels, sketchPixels))
                .a(3L);
    }


}
