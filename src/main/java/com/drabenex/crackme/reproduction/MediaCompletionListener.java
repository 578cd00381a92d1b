/*
 * Completion listener for the video player that shows the media controls again once playback
 * reaches the end.
 */
package com.drabenex.crackme.reproduction;

import android.media.MediaPlayer;
import android.widget.MediaController;

final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    private final MediaController controller;

    private MediaCompletionListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A timeout of 0 keeps the controls on screen until they are hidden explicitly.
        controller.show(0);
    }

    public static MediaPlayer.OnCompletionListener create(MediaController controller) {
        return new MediaCompletionListener(controller);
    }
}
