/*
 * Declares an audio download keyed by message ID and URL that reports to a progress listener, plus
 * a per-path check.
 */
package com.drabenex.crackme.core.audio;

import java.io.IOException;

public interface AudioFileManager extends AudioFileCallback{

    void downloadAudio(String messageId, String url, AudioProgressListener listener) throws IOException;

    boolean isDownloaded(String path);

}
