package com.drabenex.crackme.reproduction;

import android.os.Bundle;

/**
 * Bundle.getInt returns 0 when "video_play_status" is missing, which means the start of the video.
 */
final class PlayStatusFunction implements com.c.a.a.e_2 {
    private static final PlayStatusFunction instance = new PlayStatusFunction();

    private PlayStatusFunction() {
    }

    public static com.c.a.a.e_2 get() {
        return instance;
    }

    @Override
    public Object apply(Object savedInstanceState) {
        return ((Bundle) savedInstanceState).getInt("video_play_status");
    }
}
