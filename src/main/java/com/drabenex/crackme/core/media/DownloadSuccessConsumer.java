/*
 * Handles the reloaded message on ImageDownloader's failure path (notifyFailure). It sets the
 * first attachment to type 1, publishes a media-canceled event, then saves the message.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;

final class DownloadSuccessConsumer implements io.reactivex.functions.Consumer {
    private final ImageDownloader downloader;

    private DownloadSuccessConsumer(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    public static io.reactivex.functions.Consumer create(ImageDownloader downloader) {
        return new DownloadSuccessConsumer(downloader);
    }

    @Override
    public void accept(Object object) throws Exception {
        Message2 message = (Message2) object;
        // The attachment is changed before the event and the save, so both see the updated type;
        // with no attachment, this step does nothing.
        message.getFirstAttachment().ifPresent(DownloadStartConsumer.getInstance());
        downloader.progressSubject.onNext(MessageEvent.mediaCanceled(message));
        downloader.uploadStore.saveMessage(message);
    }
}
