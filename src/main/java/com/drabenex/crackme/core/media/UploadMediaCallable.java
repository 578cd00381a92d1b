package com.drabenex.crackme.core.media;

import android.net.Uri;

import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;

import java.util.concurrent.Callable;

/**
 * Holds the arguments for VideoThumbnailImporter.importVideo so the import can be passed around as
 * a Callable and run only when call() is invoked.
 */
final class UploadMediaCallable implements Callable {
    private final VideoThumbnailImporter uploader;
    private final Uri uri;
    private final String path;
    private final ExternalStorage.ImageOrientation callback;

    private UploadMediaCallable(VideoThumbnailImporter uploader, Uri uri, String path, ExternalStorage.ImageOrientation callback) {
        this.uploader = uploader;
        this.uri = uri;
        this.path = path;
        this.callback = callback;
    }

    public static Callable create(VideoThumbnailImporter uploader, Uri uri, String path, ExternalStorage.ImageOrientation callback) {
        return new UploadMediaCallable(uploader, uri, path, callback);
    }

    /**
     * Any exception from importVideo passes out of call unchanged.
     */
    @Override
    public Object call() throws Exception {
        return VideoThumbnailImporter.importVideo(uploader, uri, path, callback);
    }
}
