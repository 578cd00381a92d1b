/*
 * Pause button listener for an audio page: each click makes the view publish a pause command
 * carrying its current playback position.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

final class PauseClickListener implements View.OnClickListener {

    private final GalleryAudioItemView view;

    private PauseClickListener(GalleryAudioItemView view) {
        this.view = view;
    }

    static View.OnClickListener create(GalleryAudioItemView view) {
        return new PauseClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.seekToPosition();
    }
}
