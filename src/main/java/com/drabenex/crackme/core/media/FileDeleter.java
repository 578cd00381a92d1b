package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.audio.AudioFileManager;
import com.drabenex.crackme.core.audio.MediaUploader;

/**
 * Holds the transfer side (uploads or downloads) whose files a deletion concerns.
 */
public class FileDeleter {

    private final Object transfers;

    public FileDeleter(MediaUploader uploads) {
        this.transfers = uploads;
    }

    public FileDeleter(AudioFileManager downloads) {
        this.transfers = downloads;
    }
}
