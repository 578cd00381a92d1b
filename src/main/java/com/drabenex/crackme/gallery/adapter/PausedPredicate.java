package com.drabenex.crackme.gallery.adapter;

/**
 * Ends the progress timer once the view reports paused. The value itself is ignored.
 */
final class PausedPredicate implements io.reactivex.functions.Predicate {

    private final GalleryAudioItemView view;

    private PausedPredicate(GalleryAudioItemView view) {
        this.view = view;
    }

    static io.reactivex.functions.Predicate create(GalleryAudioItemView view) {
        return new PausedPredicate(view);
    }

    @Override
    public boolean test(Object item) {
        return view.isPaused((Long) item);
    }
}
