package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;

/**
 * Passes the loaded message to MediaUploadService.handleUpload. The value must be a Message2 or the
 * cast fails.
 */
final class UploadCompletionSubscriber implements io.reactivex.functions.Consumer {
    private final MediaUploadService service;

    private UploadCompletionSubscriber(MediaUploadService service) {
        this.service = service;
    }

    public static io.reactivex.functions.Consumer create(MediaUploadService service) {
        return new UploadCompletionSubscriber(service);
    }

    @Override
    public void accept(Object object) throws Exception {
        service.handleUpload((Message2) object);
    }
}
