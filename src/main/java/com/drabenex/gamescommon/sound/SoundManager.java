package com.drabenex.gamescommon.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.drabenex.gamescommon.AppSettingsStore;
import com.drabenex.gamescommon.SharedAppSettings;

/**
 * Plays raw sounds by resource id, only while the sound setting is on (it is on by default).
 * The ids the application names (SoundResourceProvider) are loaded up front; others on first use.
 */
public class SoundManager {

    private Context context;
    private AppSettingsStore settings;
    private SoundPool pool;
    private final SparseIntArray loaded = new SparseIntArray();

    protected void init(Context context) {
        this.context = context;
        settings = SharedAppSettings.getInstance(context);
        pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        if (context instanceof SoundResourceProvider) {
            for (Integer rawId : ((SoundResourceProvider) context).getAvailableItemIds()) {
                load(rawId);
            }
        }
    }

    private int load(int rawId) {
        int soundId = loaded.get(rawId);
        if (soundId == 0) {
            soundId = pool.load(context, rawId, 1);
            loaded.put(rawId, soundId);
        }
        return soundId;
    }

    public void play(int rawId) {
        if (settings.getBoolean(AppSettingsStore.Setting.SOUND, true)) {
            pool.play(load(rawId), 1f, 1f, 1, 0, 1f);
        }
    }

    public void playMusic(int rawId) {
        play(rawId);
    }
}
