/*
 * Receives each progress timer tick, a position value, and forwards it with the duration fixed at
 * creation to updateProgress, which stores the position and sets the level.
 */
package com.drabenex.crackme.gallery.adapter;

final class ProgressConsumer implements io.reactivex.functions.Consumer {

    private final GalleryAudioItemView view;
    private final long duration;

    private ProgressConsumer(GalleryAudioItemView view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    static io.reactivex.functions.Consumer create(GalleryAudioItemView view, long duration) {
        return new ProgressConsumer(view, duration);
    }

    @Override
    public void accept(Object aLong) throws Exception {
        view.updateProgress((Long) aLong, duration);
    }

}
