/*
 * Prepared listener for the video player that shows the media controls and sends them a play/pause
 * key press once the media is ready.
 */
package com.drabenex.crackme.reproduction;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.MediaController;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private final MediaController controller;

    private MediaPreparedListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The controls stay visible for 3000 ms.
        controller.show(3000);
        // 85 is the media play/pause key
        controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 85));
    }

    public static MediaPlayer.OnPreparedListener create(MediaController controller) {
        return new MediaPreparedListener(controller);
    }
}
