/*
 * Plays one audio file at a time through an injected MediaPlayer and reports state changes on a
 * shared event subject. play() stores the path and start offset and begins asynchronous
 * preparation. The listener objects created in attachListeners forward the prepared, seek-complete
 * and completion callbacks to handlePrepared, handleSeekComplete and handleCompletion. When
 * preparation finishes and the stored position is positive, the player seeks first and starts only
 * once the seek completes; otherwise it starts at once.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;

import java.io.IOException;

public class GalleryAudioPlayer {
    /**
     * Offset in milliseconds that the next prepared callback seeks to; stop() resets it to 0.
     */
    private long position;
    private String mediaId;
    private String filePath;
    private io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject;
    private MediaPlayer player;

    public GalleryAudioPlayer(io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject, MediaPlayer player) {
        this.eventSubject = eventSubject;
        this.player = player;
        init();
    }

    public String getMediaId() {
        return mediaId;
    }

    private void init() {
        attachListeners();
    }

    private void attachListeners() {
        player.setOnPreparedListener(PlayerPreparedListener.create(this));
        player.setOnSeekCompleteListener(PlayerSeekCompleteListener.create(this));
        player.setOnCompletionListener(PlayerCompletionListener.create(this));
    }

    private void prepareSource() {
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.setDataSource(filePath);
        } catch (IOException e) {
            Log.e("AudioPlayer", "Can't set media player data source.", e);
            eventSubject.onNext(AudioPlayerEvent.galleryAudioFinish(filePath));
            return;
        }
        // prepareAsync returns at once, and playback continues from handlePrepared when the
        // player's prepared callback fires.
        player.prepareAsync();
    }

    final void handleCompletion(MediaPlayer mediaPlayer) {
        // stop() emits galleryAudioFinish with mediaId before audioFinishPlaying with filePath, so
        // each completion produces two events.
        stop();
        eventSubject.onNext(AudioPlayerEvent.audioFinishPlaying(filePath));
    }

    final void handlePrepared(MediaPlayer mediaPlayer) {
        // For example, play(path, 5000) seeks to 5000 ms and starts in handleSeekComplete, while
        // play(path, 0) starts here.
        if (position > 0) {
            mediaPlayer.seekTo((int) position);
        } else {
            startPlayback();
        }
    }

    public void handleSeekComplete(MediaPlayer mediaPlayer) {
        startPlayback();
    }

    private void startPlayback() {
        // The isPlaying guard prevents a second start and a duplicate playing event.
        if (!player.isPlaying()) {
            player.start();
            eventSubject.onNext(AudioPlayerEvent.galleryAudioPlaying(filePath));
        }
    }

    public void play(String filePath, long startTimeMillis) {
        // Listeners are attached again on every play, replacing those set by the constructor.
        init();
        this.filePath = filePath;
        // prepareSource only starts asynchronous preparation; handlePrepared reads position when
        // the prepared callback fires.
        prepareSource();
        mediaId = filePath;
        position = startTimeMillis;
    }

    public void pauseAt(long time) {
        if (player.isPlaying()) {
            player.pause();
            eventSubject.onNext(AudioPlayerEvent.galleryAudioPaused(mediaId, player.getCurrentPosition()));
        }
        // The given time, not the player's actual position, is what the next prepare seeks to; the
        // paused event carries the actual position from getCurrentPosition.
        this.position = time;
    }

    public void stop() {
        position = 0;
        if (player.isPlaying()) {
            player.stop();
        }
        eventSubject.onNext(AudioPlayerEvent.galleryAudioFinish(mediaId));
    }
}
