package com.drabenex.crackme.gallery.adapter;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;

/**
 * Casts each value to AudioPlayerEvent, so any other type throws ClassCastException.
 */
final class PlaybackStateConsumer implements io.b.d.f_2 {

    private final GalleryAudioItemView view;

    private PlaybackStateConsumer(GalleryAudioItemView view) {
        this.view = view;
    }

    static io.b.d.f_2 create(GalleryAudioItemView view) {
        return new PlaybackStateConsumer(view);
    }

    @Override
    public void a(Object stateEvent) {
        view.onPlaybackState((AudioPlayerEvent) stateEvent);
    }
}
