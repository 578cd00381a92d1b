package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.domain.message.Message;

final class MediaUploadCompleteConsumer implements io.b.d.f_2<Message> {

    private final MediaUploadTask owner;

    private MediaUploadCompleteConsumer(final MediaUploadTask owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2<Message> of(final MediaUploadTask owner) {
        return new MediaUploadCompleteConsumer(owner);
    }

    @Override
    public void a(final Message value) throws Exception {
        owner.store.saveMessage(value);
        this.owner.uploader.notifyMessage(value);
    }

}
