package com.drabenex.crackme.gallery.adapter;

/**
 * One shared instance. Each error is passed to ignoreError, which does nothing.
 */
final class ErrorIgnoringConsumer implements io.b.d.f_2 {

    private static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {
    }

    public static io.b.d.f_2 get() {
        return instance;
    }

    @Override
    public void a(Object e) throws Exception {
        GalleryAudioItemView.ignoreError((Throwable) e);
    }
}
