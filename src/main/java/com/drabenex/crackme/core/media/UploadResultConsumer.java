/*
 * Failure handler for uploads. Given the reloaded message, it resets the first attachment's type
 * to 0, publishes a media-canceled event on the upload subject, then saves the message.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

final class UploadResultConsumer implements io.reactivex.functions.Consumer {
    private final MediaUploader uploader;

    private UploadResultConsumer(MediaUploader uploader) {
        this.uploader = uploader;
    }

    public static io.reactivex.functions.Consumer create(MediaUploader uploader) {
        return new UploadResultConsumer(uploader);
    }

    @Override
    public void accept(Object object) throws Exception {
        Message2 message = (Message2) object;
        message.getFirstAttachment().ifPresent(ProgressResetConsumer.getInstance());
        uploader.uploadSubject.onNext(MessageEvent.mediaCanceled(message));
        // Saving comes after the event here, while on the success path the type is saved before
        // the event is sent.
        uploader.uploadStore.saveMessage(message);
    }
}
