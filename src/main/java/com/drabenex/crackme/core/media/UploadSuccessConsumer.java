package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Forwards each value it receives to VideoThumbnailImporter.saveVideo. The value must be a Message
 * or the cast fails.
 */
final class UploadSuccessConsumer implements io.b.d.f_2 {
    private final VideoThumbnailImporter uploader;

    private UploadSuccessConsumer(VideoThumbnailImporter uploader) {
        this.uploader = uploader;
    }

    public static io.b.d.f_2 create(VideoThumbnailImporter uploader) {
        return new UploadSuccessConsumer(uploader);
    }

    @Override
    public void a(Object video) {
        VideoThumbnailImporter.saveVideo(uploader, (Message) video);
    }
}
