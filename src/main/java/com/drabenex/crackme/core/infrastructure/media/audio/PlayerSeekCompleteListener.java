/*
 * Adapter that forwards MediaPlayer seek-complete callbacks to
 * GalleryAudioPlayer.handleSeekComplete, which starts playback after the seek that handlePrepared
 * requested. Each instance holds its target player.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.media.MediaPlayer;

final class PlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    private final GalleryAudioPlayer audioPlayer;

    private PlayerSeekCompleteListener(GalleryAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public static MediaPlayer.OnSeekCompleteListener create(GalleryAudioPlayer audioPlayer) {
        return new PlayerSeekCompleteListener(audioPlayer);
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        audioPlayer.handleSeekComplete(mediaPlayer);
    }
}
