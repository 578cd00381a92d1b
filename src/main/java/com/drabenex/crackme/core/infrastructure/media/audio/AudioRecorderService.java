/*
 * Records microphone audio into a file and publishes an event on the shared subject when a
 * recording ends. onRecordingFinish(path) releases any earlier recorder, then builds, configures
 * and starts a new MediaRecorder. onRecordingStart() stops and releases it, then emits a finish
 * event with the stored path. If stop throws a RuntimeException other than IllegalStateException,
 * it instead emits a cancel event and deletes the file. Both methods share the recorder and
 * outputPath fields, and recorder is set to null after every failure and every stop.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.media.MediaRecorder;
import android.util.Log;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.audio.AudioRecorderListener;

import java.io.File;

public class AudioRecorderService implements AudioRecorderListener {

    /**
     * Events go out through this subject, which the caller supplies once in the constructor.
     */
    private final io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject;

    private MediaRecorder recorder;
    private String outputPath;

    public AudioRecorderService(io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject) {
        this.eventSubject = eventSubject;
    }

    // Starts recording into the given file.
    @Override
    public void onRecordingFinish(String path) {
        // The path is stored before the null or empty check, so a later stop reports this value
        // even when no new recorder is started.
        outputPath = path;
        if (recorder != null) {
            recorder.release();
        }
        if (path == null || path.isEmpty()) {
            return;
        }

        recorder = new MediaRecorder();

        // Source and format are set before the output file and encoder, the order MediaRecorder
        // requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        try {
            recorder.setOutputFile(path);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        } catch (Exception e) {
            Log.e("AudioRecorderService", "Create audios dir failed", e);
            recorder.release();
            recorder = null;
            return;
        }

        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("AudioRecorderService", "prepare() failed", e);
            recorder.release();
            recorder = null;
            // recorder is already null at this point, so onRecordingStart returns without emitting
            // an event.
            onRecordingStart();
        }
    }

    // Stops the current recording and reports whether it was kept or cancelled.
    @Override
    public void onRecordingStart() {
        if (recorder == null) {
            return;
        }
        try {
            // stop() throws a RuntimeException when no valid data was captured, for example right
            // after start(). IllegalStateException extends RuntimeException, so it is caught
            // first; that branch only releases the recorder, with no event and no file deletion.
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            eventSubject.onNext(AudioPlayerEvent.audioFinishRecording(outputPath));
        } catch (IllegalStateException e) {
            Log.e("AudioRecorderService", "Se está intentando hacer Stop en el recorder sin estar iniciado.", e);
            recorder.release();
            recorder = null;
        } catch (RuntimeException re) {
            Log.e("AudioRecorderService", "stop() is called immediately after start().", re);
            recorder.release();
            recorder = null;
            eventSubject.onNext(AudioPlayerEvent.audioCancelRecording(outputPath));
            // The partly written file is removed, and the boolean result of delete() is ignored.
            File file = new File(outputPath);
            file.delete();
        }
    }
}
