package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Failure path of an upload. It resets the type to 0 and announces cancellation, then saves last
 * so the stored message includes the reset.
 */
final class UploadResultConsumer implements io.b.d.f_2 {
    private final MediaUploader uploader;

    private UploadResultConsumer(MediaUploader uploader) {
        this.uploader = uploader;
    }

    public static io.b.d.f_2 create(MediaUploader uploader) {
        return new UploadResultConsumer(uploader);
    }

    @Override
    public void a(Object object) throws Exception {
        Message message = (Message) object;
        message.getFirstAttachment().a(ProgressResetConsumer.getInstance());
        uploader.uploadSubject.a_(MessageEvent.mediaCanceled(message));
        uploader.uploadStore.saveMessage(message);
    }
}
