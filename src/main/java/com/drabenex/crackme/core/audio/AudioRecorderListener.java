/*
 * Declares callbacks for a recording's start and its finish with a path.
 */
package com.drabenex.crackme.core.audio;

public interface AudioRecorderListener {

    void onRecordingStart();

    void onRecordingFinish(String path);

}
