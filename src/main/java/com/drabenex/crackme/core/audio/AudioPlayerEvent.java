/*
 * Event value describing audio playback and recording changes. Each static factory creates an
 * event with one fixed type string and stores a message ID or a file path, plus a progress value
 * for pauses, in two maps typed by value. Nothing outside the class can change an event after
 * creation. Consumers test the kind with the is- predicates and read extras through the getters.
 * Chat-message kinds carry a message ID, while gallery and recording kinds carry a path, so
 * getMessageId returns null on those.
 */
package com.drabenex.crackme.core.audio;

import java.util.HashMap;
import java.util.Map;

public class AudioPlayerEvent {

    private static final String AUDIO_PLAYING = "AUDIO_PLAYING";
    private static final String GALLERY_AUDIO_PLAYING = "GALLERY_AUDIO_PLAYING";
    private static final String AUDIO_PAUSED = "AUDIO_PAUSED";
    private static final String GALLERY_AUDIO_PAUSED = "GALLERY_AUDIO_PAUSED";
    private static final String AUDIO_FINISH_PLAYING = "AUDIO_FINISH_PLAYING";
    private static final String GALLERY_AUDIO_FINISH = "GALLERY_AUDIO_FINISH";
    private static final String AUDIO_FINISH_RECORDING = "AUDIO_FINISH_RECORDING";
    private static final String AUDIO_CANCEL_RECORDING = "AUDIO_CANCEL_RECORDING";
    private static final String MESSAGE_ID_EXTRA = "message_id_extra";
    private static final String PATH_EXTRA = "path_extra";
    private static final String PROGRESS_EXTRA = "progress_extra";

    /**
     * Strings and longs sit in separate maps keyed by the *_EXTRA constants, so getLong can return
     * a primitive.
     */
    private final Map<String, String> stringExtras = new HashMap<>();
    private final Map<String, Long> longExtras = new HashMap<>();
    /**
     * Set only by the constructor; every is- predicate compares against this string.
     */
    private String type;

    /**
     * Private, so events come only from the factories, which fill the extras each kind needs.
     */
    private AudioPlayerEvent(String type) {
        this.type = type;
    }

    public String getMessageId() {
        return getString(MESSAGE_ID_EXTRA);
    }

    public static AudioPlayerEvent audioPlaying(String messageId) {
        AudioPlayerEvent event = new AudioPlayerEvent(AUDIO_PLAYING);
        event.putString(MESSAGE_ID_EXTRA, messageId);
        return event;
    }

    public static AudioPlayerEvent galleryAudioPlaying(String path) {
        AudioPlayerEvent event = new AudioPlayerEvent(GALLERY_AUDIO_PLAYING);
        event.putString(PATH_EXTRA, path);
        return event;
    }

    /**
     * Only the two pause factories store a progress value, so getProgress works only on paused
     * events.
     */
    public static AudioPlayerEvent audioPaused(String messageId, long progress) {
        AudioPlayerEvent event = new AudioPlayerEvent(AUDIO_PAUSED);
        event.putString(MESSAGE_ID_EXTRA, messageId);
        event.putLong(PROGRESS_EXTRA, progress);
        return event;
    }

    public static AudioPlayerEvent galleryAudioPaused(String path, long progress) {
        AudioPlayerEvent event = new AudioPlayerEvent(GALLERY_AUDIO_PAUSED);
        event.putString(PATH_EXTRA, path);
        event.putLong(PROGRESS_EXTRA, progress);
        return event;
    }

    public static AudioPlayerEvent audioFinishPlaying(String messageId) {
        AudioPlayerEvent event = new AudioPlayerEvent(AUDIO_FINISH_PLAYING);
        event.putString(MESSAGE_ID_EXTRA, messageId);
        return event;
    }

    public static AudioPlayerEvent galleryAudioFinish(String path) {
        AudioPlayerEvent event = new AudioPlayerEvent(GALLERY_AUDIO_FINISH);
        event.putString(PATH_EXTRA, path);
        return event;
    }

    public static AudioPlayerEvent audioFinishRecording(String path) {
        AudioPlayerEvent event = new AudioPlayerEvent(AUDIO_FINISH_RECORDING);
        event.putString(PATH_EXTRA, path);
        return event;
    }

    public static AudioPlayerEvent audioCancelRecording(String path) {
        AudioPlayerEvent event = new AudioPlayerEvent(AUDIO_CANCEL_RECORDING);
        event.putString(PATH_EXTRA, path);
        return event;
    }

    public String getPath() {
        return getString(PATH_EXTRA);
    }

    public boolean isAudioPlaying() {
        return AUDIO_PLAYING.equals(type);
    }

    /**
     * Needs both the gallery-playing type and an equal stored path. A null argument throws
     * NullPointerException, while a null stored path just gives false.
     */
    public boolean isGalleryPlayingPath(String path) {
        return GALLERY_AUDIO_PLAYING.equals(type)
                && path.equals(getPath());
    }

    public boolean isGalleryAudioPaused() {
        return GALLERY_AUDIO_PAUSED.equals(type);
    }

    public boolean isGalleryAudioFinish() {
        return GALLERY_AUDIO_FINISH.equals(type);
    }

    public boolean isAudioPaused() {
        return AUDIO_PAUSED.equals(type);
    }

    public boolean isAudioFinishRecording() {
        return AUDIO_FINISH_RECORDING.equals(type);
    }

    public boolean isAudioFinishPlaying() {
        return AUDIO_FINISH_PLAYING.equals(type);
    }

    public boolean isAudioCancelRecording() {
        return AUDIO_CANCEL_RECORDING.equals(type);
    }

    /**
     * Valid only for audioPaused and galleryAudioPaused events; on any other kind getLong fails.
     */
    public long getProgress() {
        return getLong(PROGRESS_EXTRA);
    }

    @Override
    public String toString() {
        return type;
    }

    private void putString(String key, String value) {
        stringExtras.put(key, value);
    }

    private void putLong(String key, long value) {
        longExtras.put(key, value);
    }

    /**
     * Accepts any string extra key despite the parameter name; a key that was never put gives
     * null.
     */
    public String getString(String messageIdExtra) {
        return stringExtras.get(messageIdExtra);
    }

    /**
     * Unboxes the stored Long, so a key that was never put throws NullPointerException instead of
     * returning 0. For example, PROGRESS_EXTRA on an AUDIO_PLAYING event fails this way.
     */
    public long getLong(String key) {
        return longExtras.get(key);
    }
}
