/*
 * Builds File paths for images inside a named subfolder of the shared public Pictures directory,
 * creating that subfolder when needed. createImageFile only composes the path; it does not create
 * the file on disk.
 */
package com.drabenex.pictionary.image.file;

import android.os.Environment;

import com.drabenex.utils.Logger;

import java.io.File;
import java.io.IOException;

public class PublicImageFileCreator {

    private boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private File getPicturesDirectory(String subdirectory) {
        File directory = null;
        // Returns null when storage is not mounted, which createImageFile turns into an
        // IOException.
        if (isExternalStorageMounted()) {
            directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), subdirectory);
            if (!directory.exists()) {
                // A failed mkdirs is only logged and the directory is still returned, so the error
                // surfaces later when the file is written.
                if (!directory.mkdirs()) {
                    Logger.error("PublicImageFileCreator", "Directory not created");
                }
            }
        }
        return directory;
    }

    public File createImageFile(String subdirectory, String filename, String extension) throws IOException {
        File directory = getPicturesDirectory(subdirectory);
        if (directory == null) {
            throw new IOException("ExternalStorage no available");
        }
        // Example: subdirectory "drawings", filename "cat" and extension "png" give
        // Pictures/drawings/cat.png. The dot is added here, so an extension of ".png" would yield
        // "cat..png".
        return new File(directory, filename + "." + extension);
    }
}
