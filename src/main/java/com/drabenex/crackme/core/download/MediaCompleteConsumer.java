/*
 * For each completed-download event, reads the extra stored under
 * MEDIA_DOWNLOAD_COMPLETE_FINAL_URL_KEY, turns it into a File, and passes that File to the
 * MediaDownloader's MediaFiles scanner; events without that extra are skipped silently.
 */
package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.reactivex.functions.Consumer;

final class MediaCompleteConsumer implements Consumer {

    private final MediaDownloader owner;

    private MediaCompleteConsumer(final MediaDownloader owner) {
        this.owner = owner;
    }

    public static Consumer create(final MediaDownloader owner) {
        return new MediaCompleteConsumer(owner);
    }

    @Override
    public void accept(final Object object) throws Exception {
        ((MessageEvent) object)
                .getExtra("MEDIA_DOWNLOAD_COMPLETE_FINAL_URL_KEY")
                .map(FileMapper.instance()).ifPresent(FileSaveConsumer.create(owner.fileStore));
    }
}
