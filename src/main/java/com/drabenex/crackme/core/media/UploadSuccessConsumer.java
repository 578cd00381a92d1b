package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;

/**
 * Passes each built video message to VideoThumbnailImporter for saving. The value must be a
 * Message2 or the cast fails.
 */
final class UploadSuccessConsumer implements io.reactivex.functions.Consumer {
    private final VideoThumbnailImporter uploader;

    private UploadSuccessConsumer(VideoThumbnailImporter uploader) {
        this.uploader = uploader;
    }

    public static io.reactivex.functions.Consumer create(VideoThumbnailImporter uploader) {
        return new UploadSuccessConsumer(uploader);
    }

    @Override
    public void accept(Object video) throws Exception {
        // Runs the save, announce and upload sequence.
        uploader.saveVideo((Message2) video);
    }
}
