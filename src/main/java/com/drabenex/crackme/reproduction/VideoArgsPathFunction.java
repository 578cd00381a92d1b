/*
 * Takes the video path out of VideoViewFragment's argument Bundle, under the key that newInstance
 * writes.
 */
package com.drabenex.crackme.reproduction;

import android.os.Bundle;

final class VideoArgsPathFunction implements com.annimon.stream.function.Function {
    private static final VideoArgsPathFunction instance = new VideoArgsPathFunction();

    private VideoArgsPathFunction() {
    }

    public static com.annimon.stream.function.Function get() {
        return instance;
    }

    @Override
    public Object apply(Object argument) {
        // Returns null when the key is absent, so the following Optional step gets an empty value
        // and no path is set.
        return ((Bundle) argument).getString("video_path_key");
    }
}
