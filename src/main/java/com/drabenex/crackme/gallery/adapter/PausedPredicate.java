package com.drabenex.crackme.gallery.adapter;

/**
 * Passes values while the view reports paused. The value itself is ignored.
 */
final class PausedPredicate implements io.b.d.i_2 {

    private final GalleryAudioItemView view;

    private PausedPredicate(GalleryAudioItemView view) {
        this.view = view;
    }

    static io.b.d.i_2 create(GalleryAudioItemView view) {
        return new PausedPredicate(view);
    }

    @Override
    public boolean a(Object item) {
        return view.isPaused((Long) item);
    }
}
