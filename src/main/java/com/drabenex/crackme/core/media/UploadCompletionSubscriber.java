package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Passes the loaded message to MediaUploadService.handleUpload. The value must be a Message or the
 * cast fails.
 */
final class UploadCompletionSubscriber implements io.b.d.f_2 {
    private final MediaUploadService service;

    private UploadCompletionSubscriber(MediaUploadService service) {
        this.service = service;
    }

    public static io.b.d.f_2 create(MediaUploadService service) {
        return new UploadCompletionSubscriber(service);
    }

    @Override
    public void a(Object object) {
        service.handleUpload((Message) object);
    }
}
