package com.drabenex.crackme.gallery.adapter;

/**
 * Runs when the progress timer completes and calls onPlaybackComplete.
 */
final class PlaybackCompleteAction implements io.b.d.a_2 {

    private final GalleryAudioItemView view;

    private PlaybackCompleteAction(GalleryAudioItemView view) {
        this.view = view;
    }

    public static io.b.d.a_2 create(GalleryAudioItemView view) {
        return new PlaybackCompleteAction(view);
    }

    @Override
    public void a() {
        view.onPlaybackComplete();
    }
}
