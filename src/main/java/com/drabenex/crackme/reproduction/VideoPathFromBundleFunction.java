/*
 * Takes the video path out of the launching intent's extras, using the same key that
 * VideoViewFragment uses for its arguments.
 */
package com.drabenex.crackme.reproduction;

import android.os.Bundle;

final class VideoPathFromBundleFunction implements com.annimon.stream.function.Function {
    private static final VideoPathFromBundleFunction instance = new VideoPathFromBundleFunction();

    private VideoPathFromBundleFunction() {
    }

    public static com.annimon.stream.function.Function get() {
        return instance;
    }

    @Override
    public Object apply(Object argument) {
        // Returns null when the key is absent, and VideoLoadRunnable then finishes the activity
        // instead of showing a video.
        return ((Bundle) argument).getString("video_path_key");
    }
}
