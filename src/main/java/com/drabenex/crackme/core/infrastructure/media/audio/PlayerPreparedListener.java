/*
 * Adapter that forwards MediaPlayer prepared callbacks to GalleryAudioPlayer.handlePrepared, which
 * either seeks to the stored offset or starts playback. Each instance holds the GalleryAudioPlayer
 * it forwards to.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    private final GalleryAudioPlayer audioPlayer;

    private PlayerPreparedListener(GalleryAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public static MediaPlayer.OnPreparedListener create(GalleryAudioPlayer audioPlayer) {
        return new PlayerPreparedListener(audioPlayer);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        audioPlayer.handlePrepared(player);
    }
}
