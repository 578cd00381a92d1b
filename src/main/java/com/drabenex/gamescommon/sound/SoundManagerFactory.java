package com.drabenex.gamescommon.sound;

import android.content.Context;

/**
 * Another name for the SoundManager singleton.
 */
public final class SoundManagerFactory {

    private SoundManagerFactory() {
    }

    public static SoundManager getInstance(Context context) {
        return SoundManager_.getInstance_(context);
    }
}
