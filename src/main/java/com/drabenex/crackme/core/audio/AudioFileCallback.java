/*
 * Declares a single callback that receives a file path.
 */
package com.drabenex.crackme.core.audio;

public interface AudioFileCallback {
    void onFileComplete(String path);
}
