/*
 * Play button listener for an audio page; each click runs startPlayback, which subscribes to
 * player state if needed and sends a start command.
 */
package com.drabenex.crackme.gallery.adapter;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {

    private final GalleryAudioItemView view;

    private PlayClickListener(GalleryAudioItemView view) {
        this.view = view;
    }

    static View.OnClickListener create(GalleryAudioItemView view) {
        return new PlayClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.startPlayback();
    }
}
