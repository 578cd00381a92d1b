/*
 * Declares a callback receiving current and total amounts as longs.
 */
package com.drabenex.crackme.core.audio;

public interface AudioProgressListener {
    void onProgress(long current, long total);
}
