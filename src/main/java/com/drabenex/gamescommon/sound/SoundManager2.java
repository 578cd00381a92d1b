package com.drabenex.gamescommon.sound;

import android.content.Context;

/**
 * The names the application and the game use for the SoundManager singleton.
 */
public final class SoundManager2 {

    private SoundManager2() {
    }

    /**
     * Loads the application's sounds at start.
     */
    public static void initialize(Context application) {
        SoundManager_.getInstance_(application);
    }

    public static SoundManager getInstance(Context context) {
        return SoundManager_.getInstance_(context);
    }
}
