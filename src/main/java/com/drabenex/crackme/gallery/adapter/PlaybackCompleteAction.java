/*
 * Completion action for the audio progress timer; it runs when the timer ends naturally or after
 * PausedPredicate stops it, and calls onPlaybackComplete.
 */
package com.drabenex.crackme.gallery.adapter;

final class PlaybackCompleteAction implements io.reactivex.functions.Action {

    private final GalleryAudioItemView view;

    private PlaybackCompleteAction(GalleryAudioItemView view) {
        this.view = view;
    }

    public static io.reactivex.functions.Action create(GalleryAudioItemView view) {
        return new PlaybackCompleteAction(view);
    }

    @Override
    public void run() {
        view.onPlaybackComplete();
    }
}
