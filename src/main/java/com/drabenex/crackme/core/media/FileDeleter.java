package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.audio.AudioFileManager;
import com.drabenex.crackme.core.audio.MediaUploader;

/**
 * The transfer side (uploads or downloads) told that a file is done with, which cancels the file's
 * transfer in flight (notifyAsync).
 */
public class FileDeleter extends AudioFileCompletion {

    public FileDeleter(MediaUploader uploads) {
        super(uploads);
    }

    public FileDeleter(AudioFileManager downloads) {
        super(downloads);
    }
}
