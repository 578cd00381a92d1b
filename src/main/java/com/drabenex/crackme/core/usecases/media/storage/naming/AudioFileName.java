/*
 * MediaFileName variant for audio: createFile joins the directory from getDcimFile("Audios"), the
 * prefix "AUD_", a generated id and ".m4a" into one path.
 */
package com.drabenex.crackme.core.usecases.media.storage.naming;

import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

public class AudioFileName extends MediaFileName {

    public AudioFileName(MediaFiles storage) {
        super(storage);
    }

    @Override
    protected String getPrefix() {
        return "AUD_";
    }

    @Override
    protected String getExtension() {
        return ".m4a";
    }

    @Override
    protected String getDirectory() {
        return "Audios";
    }
}
