/*
 * Shared singleton error callback for the audio progress timer; each Throwable it receives goes to
 * GalleryAudioItemView.ignoreError, which does nothing with it.
 */
package com.drabenex.crackme.gallery.adapter;

final class ErrorIgnoringConsumer implements io.reactivex.functions.Consumer {

    private static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {
    }

    public static io.reactivex.functions.Consumer get() {
        return instance;
    }

    @Override
    public void accept(Object e) throws Exception {
        GalleryAudioItemView.ignoreError((Throwable) e);
    }
}
