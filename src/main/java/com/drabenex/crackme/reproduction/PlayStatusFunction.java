/*
 * Reads the saved playback position from a restored state Bundle, for
 * VideoViewFragment.onViewCreated.
 */
package com.drabenex.crackme.reproduction;

import android.os.Bundle;

final class PlayStatusFunction implements com.annimon.stream.function.Function {
    private static final PlayStatusFunction instance = new PlayStatusFunction();

    private PlayStatusFunction() {
    }

    public static com.annimon.stream.function.Function get() {
        return instance;
    }

    @Override
    public Object apply(Object savedInstanceState) {
        // Uses the same key as VIDEO_PLAY_STATUS; a missing key yields 0, so playback restarts
        // from the beginning.
        return ((Bundle) savedInstanceState).getInt("video_play_status");
    }
}
