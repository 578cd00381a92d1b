package com.drabenex.crackme.gallery.adapter;

/**
 * Holds the duration fixed at timer start, so later size changes do not affect the running timer.
 */
final class ProgressConsumer implements io.b.d.f_2 {

    private final GalleryAudioItemView view;
    private final long duration;

    private ProgressConsumer(GalleryAudioItemView view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    static io.b.d.f_2 create(GalleryAudioItemView view, long duration) {
        return new ProgressConsumer(view, duration);
    }

    @Override
    public void a(Object aLong) throws Exception {
        view.updateProgress((Long) aLong, duration);
    }

}
