package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Used by notifyFailure. It sets the type to 1 and emits mediaCanceled, then saves so the stored
 * message includes the change.
 */
final class DownloadSuccessConsumer implements io.b.d.f_2 {
    private final ImageDownloader downloader;

    private DownloadSuccessConsumer(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    public static io.b.d.f_2 create(ImageDownloader downloader) {
        return new DownloadSuccessConsumer(downloader);
    }

    @Override
    public void a(Object object) throws Exception {
        Message message = (Message) object;
        message.getFirstAttachment().a(DownloadStartConsumer.getInstance());
        downloader.progressSubject.a_(MessageEvent.mediaCanceled(message));
        downloader.uploadStore.saveMessage(message);
    }
}
