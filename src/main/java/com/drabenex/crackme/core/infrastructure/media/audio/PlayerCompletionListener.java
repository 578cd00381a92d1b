/*
 * Adapter that lets GalleryAudioPlayer receive MediaPlayer completion callbacks without
 * implementing the interface itself. Each instance holds the player it forwards to and passes the
 * callback to handleCompletion.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    private final GalleryAudioPlayer audioPlayer;

    private PlayerCompletionListener(GalleryAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public static MediaPlayer.OnCompletionListener create(GalleryAudioPlayer audioPlayer) {
        return new PlayerCompletionListener(audioPlayer);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        audioPlayer.handleCompletion(player);
    }
}
