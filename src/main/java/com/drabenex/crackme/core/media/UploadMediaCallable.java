/*
 * Deferred work for VideoThumbnailImporter. It gathers a thumbnail hash, the duration and a media
 * scan for a video Uri, then builds the result through createVideoMedia.
 */
package com.drabenex.crackme.core.media;

import android.net.Uri;

import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;

import java.io.File;
import java.util.concurrent.Callable;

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

    @Override
    public Object call() throws Exception {
        // The hash is computed from the Uri itself, while the later steps use a File built from
        // the Uri's path portion, so they reach the same file only when that path names it on
        // disk.
        String hash = uploader.computeThumbnailHash(uri);
        File file = new File(uri.getPath());
        long videoDuration = uploader.fileManager.getVideoDuration(file);
        // The file is scanned after its duration is read and before the message is built from the
        // collected values.
        uploader.fileManager.scanMediaFile(file);
        return uploader.createVideoMedia(path, callback, file, hash, videoDuration);
    }
}
