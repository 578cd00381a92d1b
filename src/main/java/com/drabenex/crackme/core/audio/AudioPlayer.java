/*
 * Declares playback control keyed by message ID: play after a delay, seek, stop, and progress and
 * state queries.
 */
package com.drabenex.crackme.core.audio;

public interface AudioPlayer {

    void stop();

    void play(String messageId, String filePath, long delay);

    void seek(String messageId, long position);

    long getProgress();

    boolean isPlaying();

    String getMessageId();

}
