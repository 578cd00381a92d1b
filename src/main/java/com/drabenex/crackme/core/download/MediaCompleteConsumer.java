package com.drabenex.crackme.core.download;

import com.drabenex.crackme.core.message.MessageEvent;

import io.b.d.f_2;

/**
 * Reads the final URL stored under the download-complete key, turns it into a File and has the
 * store scan it.
 */
final class MediaCompleteConsumer implements f_2 {

    private final MediaDownloader owner;

    private MediaCompleteConsumer(final MediaDownloader owner) {
        this.owner = owner;
    }

    public static f_2 create(final MediaDownloader owner) {
        return new MediaCompleteConsumer(owner);
    }

    @Override
    public void a(final Object object) throws Exception {
        ((MessageEvent) object)
                .getExtra("MEDIA_DOWNLOAD_COMPLETE_FINAL_URL_KEY")
                .a(FileMapper.instance()).a(FileSaveConsumer.create(owner.fileStore));
    }
}
