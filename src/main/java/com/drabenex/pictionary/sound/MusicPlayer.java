/*
 * Plays one looping music track at a time, only while sound is enabled in settings. Each play call
 * first stops and releases the previous MediaPlayer, so at most one is held; stopMusic releases it
 * and leaves the slot empty. Errors from starting, stopping or releasing are logged to Crashlytics
 * rather than thrown.
 */
package com.drabenex.pictionary.sound;

import android.content.Context;
import android.media.MediaPlayer;

import com.annimon.stream.Optional;
import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.settings.SettingsSource;

public class MusicPlayer {

    private final Context context;
    private final SettingsSource soundSettings;
    private Optional<MediaPlayer> currentPlayer;

    public MusicPlayer(Context context, SettingsSource settingsSource) {
        this.context = context;
        this.soundSettings = settingsSource;

        currentPlayer = Optional.empty();
    }

    public void playMusic() {
        // With sound disabled this call does nothing, so music already playing keeps playing until
        // stopMusic.
        if (soundSettings.isSoundEnabled()) {
            playRaw(R.raw.music_pict_loopv2);
        }
    }

    public void playRouletteMusic() {
        if (soundSettings.isSoundEnabled()) {
            playRaw(R.raw.pictionary_jazz_rulette_v2);
        }
    }

    public void stopMusic() {
        currentPlayer.executeIfPresent(this::releasePlayer);
        // Cleared after release so a later stop doesn't touch a released player.
        currentPlayer = Optional.empty();
    }

    private void playRaw(int resId) {
        stopMusic();
        // MediaPlayer.create returns null when the resource can't be prepared; then the slot stays
        // empty and no music plays.
        currentPlayer = Optional.ofNullable(MediaPlayer.create(context, resId));
        currentPlayer.ifPresent(this::startPlayback);
    }

    private void startPlayback(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void releasePlayer(MediaPlayer mp) {
        try {
            mp.stop();
            mp.release();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
