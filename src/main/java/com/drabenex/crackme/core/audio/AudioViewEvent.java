/*
 * Event value for playback requests from audio views, built through static factories that fix a
 * type string and fill maps of string and long extras. Chat-message kinds carry a message ID, a
 * start time and a progress seeded to 0. Gallery kinds carry a start time and, when starting, a
 * path. Progress is the only extra that can change after creation, through setProgress.
 */
package com.drabenex.crackme.core.audio;

import java.util.HashMap;
import java.util.Map;

public class AudioViewEvent {

    private static final String AUDIO_VIEW_START_PLAYING = "AUDIO_VIEW_START_PLAYING";
    private static final String AUDIO_VIEW_PAUSE = "AUDIO_VIEW_PAUSE";
    private static final String GALLERY_AUDIO_VIEW_START_PLAYING = "GALLERY_AUDIO_VIEW_START_PLAYING";
    private static final String GALLERY_AUDIO_VIEW_PAUSE = "GALLERY_AUDIO_VIEW_PAUSE";
    private static final String MESSAGE_ID_EXTRA = "message_id_extra";
    private static final String PATH_EXTRA = "path_extra";
    private static final String START_TIME_EXTRA = "start_time_extra";
    private static final String PROGRESS_EXTRA = "progress_extra";

    private final Map<String, String> stringExtras = new HashMap<>();
    private final Map<String, Long> longExtras = new HashMap<>();
    private String type;

    private AudioViewEvent(String type) {
        this.type = type;
    }

    public String getMessageId() {
        return getString(MESSAGE_ID_EXTRA);
    }

    /**
     * Stores message ID, path and start time, then seeds progress at 0. The progress extra
     * therefore exists on every chat-message kind before any setProgress call.
     */
    public static AudioViewEvent audioViewStartPlaying(String messageId, String path, long startTime) {
        AudioViewEvent event = new AudioViewEvent(AUDIO_VIEW_START_PLAYING);
        event.putString(MESSAGE_ID_EXTRA, messageId);
        event.putString(PATH_EXTRA, path);
        event.putLong(START_TIME_EXTRA, startTime);
        event.setProgress(0);
        return event;
    }

    /**
     * Stores no path, so getPath returns null for this kind.
     */
    public static AudioViewEvent audioViewPause(String messageId, long startTime) {

        AudioViewEvent event = new AudioViewEvent(AUDIO_VIEW_PAUSE);
        event.putString(MESSAGE_ID_EXTRA, messageId);
        event.putLong(START_TIME_EXTRA, startTime);
        event.setProgress(0);
        return event;
    }

    /**
     * Stores no message ID and no progress, so getMessageId returns null.
     */
    public static AudioViewEvent galleryAudioViewStartPlaying(String path, long startTime) {
        AudioViewEvent event = new AudioViewEvent(GALLERY_AUDIO_VIEW_START_PLAYING);
        event.putString(PATH_EXTRA, path);
        event.putLong(START_TIME_EXTRA, startTime);
        return event;
    }

    /**
     * Stores only the start time; getMessageId and getPath both return null.
     */
    public static AudioViewEvent galleryAudioViewPause(long startTime) {
        AudioViewEvent event = new AudioViewEvent(GALLERY_AUDIO_VIEW_PAUSE);
        event.putLong(START_TIME_EXTRA, startTime);
        return event;
    }

    public boolean isAudioViewStartPlaying() {
        return AUDIO_VIEW_START_PLAYING.equals(type);
    }

    public boolean isAudioViewPause() {
        return AUDIO_VIEW_PAUSE.equals(type);
    }

    public boolean isGalleryViewStart() {
        return GALLERY_AUDIO_VIEW_START_PLAYING.equals(type);
    }

    public boolean isGalleryViewPause() {
        return GALLERY_AUDIO_VIEW_PAUSE.equals(type);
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
     * Accepts any string extra key despite the parameter name; an absent key gives null.
     */
    public String getString(String messageIdExtra) {
        return stringExtras.get(messageIdExtra);
    }

    /**
     * Unboxes the stored Long, so a missing key throws NullPointerException. Gallery events hold
     * no progress until setProgress is called.
     */
    public long getLong(String key) {
        return longExtras.get(key);
    }

    /**
     * Overwrites any existing progress value; this is the only public way to change an event after
     * creation.
     */
    public void setProgress(long progress) {
        putLong(PROGRESS_EXTRA, progress);
    }

    public String getPath() {
        return getString(PATH_EXTRA);
    }

    /**
     * Every factory stores a start time, so this read never meets the missing-key failure.
     */
    public long getStartTime() {
        return getLong(START_TIME_EXTRA);
    }
}
