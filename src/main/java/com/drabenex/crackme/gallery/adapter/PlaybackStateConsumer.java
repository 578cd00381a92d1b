/*
 * Subscriber for the shared audio player event stream, fed on the main thread; it casts each event
 * to AudioPlayerEvent and lets the bound view decide whether it applies.
 */
package com.drabenex.crackme.gallery.adapter;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;

final class PlaybackStateConsumer implements io.reactivex.functions.Consumer {

    private final GalleryAudioItemView view;

    private PlaybackStateConsumer(GalleryAudioItemView view) {
        this.view = view;
    }

    static io.reactivex.functions.Consumer create(GalleryAudioItemView view) {
        return new PlaybackStateConsumer(view);
    }

    @Override
    public void accept(Object stateEvent) {
        view.onPlaybackState((AudioPlayerEvent) stateEvent);
    }
}
