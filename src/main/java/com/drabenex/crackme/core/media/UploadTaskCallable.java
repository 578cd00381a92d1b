/*
 * Callable that defers MediaUploader.tryUpload for one message, so upload can run it inside
 * Observable.fromCallable on the io scheduler.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;

import java.util.concurrent.Callable;

final class UploadTaskCallable implements Callable {
    private final MediaUploader uploader;
    private final Message2 media;

    private UploadTaskCallable(MediaUploader uploader, Message2 media) {
        this.uploader = uploader;
        this.media = media;
    }

    public static Callable create(MediaUploader uploader, Message2 media) {
        return new UploadTaskCallable(uploader, media);
    }

    @Override
    public Object call() throws Exception {
        // tryUpload always returns an empty Optional rather than null, which fromCallable requires
        // in order to emit a value.
        return uploader.tryUpload(media);
    }
}
