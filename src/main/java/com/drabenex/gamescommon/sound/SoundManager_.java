package com.drabenex.gamescommon.sound;

import android.content.Context;

/**
 * The application-wide SoundManager.
 */
public final class SoundManager_ extends SoundManager {

    private static SoundManager_ instance;

    private SoundManager_() {
    }

    public static synchronized SoundManager_ getInstance_(Context context) {
        if (instance == null) {
            instance = new SoundManager_();
            instance.init(context.getApplicationContext());
        }
        return instance;
    }
}
