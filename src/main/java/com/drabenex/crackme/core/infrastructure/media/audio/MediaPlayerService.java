/*
 * Android bound service that plays one audio file per message id with a MediaPlayer and publishes
 * playing, paused and finished events on a subject injected after binding. onStartCommand reads
 * messageId, filePath and startTimeMillis from the start intent. initPlayer then creates the
 * player once, wires this class as every listener and begins async preparation. onPrepared seeks
 * to startTime when it is positive, and onSeekComplete then starts playback; otherwise playback
 * starts directly. A receiver registered in onCreate pauses playback when audio becomes noisy.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.drabenex.crackme.core.audio.AudioPlayerEvent;

import java.io.IOException;

public class MediaPlayerService extends Service implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Returned to every bound client, which gets this instance through getService.
     */
    private final IBinder binder = new MediaPlayerBinder();
    /**
     * Stays null until setEventSubject is called, and every method that emits events dereferences
     * it.
     */
    private io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject;

    private MediaPlayer player;
    private String messageId;
    private String filePath;

    private int position;
    /**
     * Milliseconds to seek to once preparation completes; a value of 0 or less starts from the
     * beginning.
     */
    private long startTime;

    /**
     * Fires on ACTION_AUDIO_BECOMING_NOISY, for example when headphones are unplugged, and pauses
     * playback.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void initPlayer() {
        // Without a path no player is created, and player stays null.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        // Only the first call builds and prepares the player; later calls leave it as it is.
        if (player == null) {
            player = new MediaPlayer();
            attachListeners();
            prepareSource();
        }
    }

    private void attachListeners() {
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnInfoListener(this);
    }

    public void play(String messageId, String filePath, long startTime) {
        // When switching to a different file while audio plays, the old message first gets a
        // paused event at its current position.
        if (!filePath.equals(this.filePath) && player.isPlaying()) {
            eventSubject.onNext(AudioPlayerEvent.audioPaused(this.messageId, player.getCurrentPosition()));
        }

        this.messageId = messageId;
        this.filePath = filePath;
        this.startTime = startTime;

        initPlayer();
        // This runs even when initPlayer has just prepared a new player; reset() at the start of
        // prepareSource discards that first preparation.
        prepareSource();
    }

    private void prepareSource() {
        // reset() returns the player to idle so that setDataSource is allowed whatever state it
        // was in.
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            // A path that cannot be opened stops the whole service.
            stopSelf();
            return;
        }
        player.prepareAsync();
    }

    private void startPlayback() {
        if (!player.isPlaying()) {
            player.start();
        }
    }

    private void stopPlayback() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
    }

    public void pauseAt(String messageId, long position) {
        this.messageId = messageId;
        // The long is cast to int, so offsets above Integer.MAX_VALUE ms wrap.
        this.position = (int) position;
        pause();
        // If the player was playing, pause() has already emitted a paused event at the actual
        // position, so a second event follows here with the requested position.
        eventSubject.onNext(AudioPlayerEvent.audioPaused(messageId, this.position));
    }

    /**
     * Reports the player's current position.
     */
    public void pause() {
        if ((player != null && player.isPlaying())) {
            player.pause();
            eventSubject.onNext(AudioPlayerEvent.audioPaused(messageId, player.getCurrentPosition()));
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        //Nothing to do
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After the finish event, stopSelf asks the service to stop; onDestroy releases the player
        // once no client is still bound.
        stopPlayback();
        eventSubject.onNext(AudioPlayerEvent.audioFinishPlaying(messageId));
        stopSelf();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d("MediaPlayerService", "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Log.d("MediaPlayerService", "MEDIA ERROR SERVER DIED " + extra);
                break;
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                Log.d("MediaPlayerService", "MEDIA ERROR UNKNOWN " + extra);
                break;
        }
        // Returning false makes MediaPlayer call onCompletion after the error, which ends the
        // service as a normal finish would.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (startTime > 0) {
            // For example, a startTime of 3000 seeks to 3000 ms, and the playing event is then
            // sent from onSeekComplete instead.
            player.seekTo((int) startTime);
        } else {
            startPlayback();
            eventSubject.onNext(AudioPlayerEvent.audioPlaying(messageId));
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        startPlayback();
        eventSubject.onNext(AudioPlayerEvent.audioPlaying(messageId));

    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerNoisyReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Missing extras make getExtras() return null, and the resulting NullPointerException
            // is caught. stopSelf is requested, but initPlayer still runs below with the fields as
            // they are.
            messageId = intent.getExtras().getString("messageId");
            filePath = intent.getExtras().getString("filePath");
            startTime = intent.getExtras().getLong("startTimeMillis");
        } catch (NullPointerException e) {
            stopSelf();
        }
        initPlayer();
        return super.onStartCommand(intent, flags, startId);
    }

    private void registerNoisyReceiver() {
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player is null when no path ever arrived, for example when the start intent had no
        // extras.
        if (player != null) {
            stopPlayback();
            player.release();
        }
    }

    public void setEventSubject(io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject) {
        this.eventSubject = eventSubject;
    }

    /**
     * Clients cast the IBinder to this type, which only works for binds within the same process.
     */
    public class MediaPlayerBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * Both accessors dereference player, so they require a player to have been created.
     */
    public int getPosition() {
        return player.getCurrentPosition();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
