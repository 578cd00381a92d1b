/*
 * MediaFileName variant for video: createFile joins the directory from getDcimFile("Videos"), the
 * prefix "VID_", a generated id and ".mp4" into one path.
 */
package com.drabenex.crackme.core.usecases.media.storage.naming;

import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

public class VideoFileName extends MediaFileName {

    public VideoFileName(MediaFiles storage) {
        super(storage);
    }

    @Override
    protected String getPrefix() {
        return "VID_";
    }

    @Override
    protected String getExtension() {
        return ".mp4";
    }

    @Override
    protected String getDirectory() {
        return "Videos";
    }
}
