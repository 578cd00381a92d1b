/*
 * Template for new media file paths. createFile asks the subclass for a prefix, an extension and a
 * directory name, resolves the directory through MediaFiles.getDcimFile and joins the parts into a
 * File. Subclasses supply only the three strings.
 */
package com.drabenex.crackme.core.usecases.media.storage.naming;

import com.drabenex.crackme.core.util.IdGenerator;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class MediaFileName {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault());
    protected final MediaFiles storage;

    MediaFileName(MediaFiles storage) {
        this.storage = storage;
    }

    // Builds <directory>/<prefix><generated id><extension>
    public File createFile() throws IOException {
        String fileName = getPrefix() + IdGenerator.generate();
        String dir = storage.getDcimFile(getDirectory()).getAbsolutePath();
        // For example, directory D and id G give D/IMG_G.jpg for ImageFileName.
        String path = dir.concat("/").concat(fileName).concat(getExtension());
        // Only the File object is built here; no file or directory is created on disk.
        return new File(path);
    }

    protected abstract String getPrefix();

    protected abstract String getExtension();

    protected abstract String getDirectory();
}
