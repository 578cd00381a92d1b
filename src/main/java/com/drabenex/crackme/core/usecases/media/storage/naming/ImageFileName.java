/*
 * MediaFileName variant for images: createFile joins the directory from getDcimFile("Images"), the
 * prefix "IMG_", a generated id and ".jpg" into one path.
 */
package com.drabenex.crackme.core.usecases.media.storage.naming;

import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

public class ImageFileName extends MediaFileName {

    public ImageFileName(MediaFiles storage) {
        super(storage);
    }

    @Override
    protected String getPrefix() {
        return "IMG_";
    }

    @Override
    protected String getExtension() {
        return ".jpg";
    }

    @Override
    protected String getDirectory() {
        return "Images";
    }
}
