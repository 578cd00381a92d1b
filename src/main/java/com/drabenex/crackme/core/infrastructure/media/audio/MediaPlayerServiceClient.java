/*
 * Implements AudioPlayer by starting and binding to MediaPlayerService and forwarding calls
 * through the bound instance. The first play starts the service with the request in the intent and
 * begins binding. Plays issued while the bind is pending are held, only the latest, and run in
 * onServiceConnected, which also hands the service the shared event subject. Once bound, calls go
 * straight to the service in serviceHolder; before that, seek and stop do nothing, and getProgress
 * and isPlaying return 0 and false.
 */
package com.drabenex.crackme.core.infrastructure.media.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;

public class MediaPlayerServiceClient implements AudioPlayer {

    private final Context context;
    final io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject;

    /**
     * Empty until the first connection, and not cleared on disconnect.
     */
    com.annimon.stream.Optional<MediaPlayerService> serviceHolder = com.annimon.stream.Optional.empty();
    boolean bound = false;
    /**
     * True from a successful bindService call until the connection arrives, which keeps a second
     * play from binding again.
     */
    private boolean bindPending = false;
    /**
     * Only the most recent play made while binding is kept; an earlier one is overwritten.
     */
    private com.annimon.stream.function.Consumer<? super MediaPlayerService> pendingPlay;

    private String currentMediaId;

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            MediaPlayerService.MediaPlayerBinder binder = (MediaPlayerService.MediaPlayerBinder) service;
            serviceHolder = com.annimon.stream.Optional.of(binder.getService());
            // The subject is set before any pending play runs, so the events of that play reach
            // the subject.
            serviceHolder.ifPresent(SetEventSubjectConsumer.create(eventSubject));
            bound = true;
            bindPending = false;
            if (pendingPlay != null) {
                serviceHolder.ifPresent(pendingPlay);
                pendingPlay = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only bound is cleared, so the next play starts and binds the service again.
            bound = false;
        }
    };

    public MediaPlayerServiceClient(final Context context, io.reactivex.subjects.PublishSubject<AudioPlayerEvent> eventSubject) {
        this.context = context;
        this.eventSubject = eventSubject;
    }

    @Override
    public void play(String messageId, String filePath, long startTimeMillis) {
        currentMediaId = messageId;
        // For example, with two quick plays the first calls bindAndStart and sets bindPending,
        // while the second arrives before the connection and is stored in pendingPlay.
        if (isUnbound() && bindPending) {
            pendingPlay = PlayConsumer.create(messageId, filePath, startTimeMillis);
        } else if (isUnbound()) {
            bindAndStart(messageId, filePath, startTimeMillis);
        } else {
            serviceHolder.ifPresent(PlayConsumer.create(messageId, filePath, startTimeMillis));
        }
    }

    private boolean isUnbound() {
        return !bound;
    }

    private void bindAndStart(String messageId, String filePath, long startTimeMillis) {

        // The intent is built with the context from AppContextProvider, but it is started and
        // bound through the injected context.
        final Intent intent = new Intent(AppContextProvider.getContext(), MediaPlayerService.class);
        intent.putExtra("messageId", messageId);
        intent.putExtra("filePath", filePath);
        intent.putExtra("startTimeMillis", startTimeMillis);
        context.startService(intent);
        // bindPending takes the bindService result; if binding fails it stays false, and the next
        // play tries again.
        bindPending = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void seek(String mediaId, long miliseconds) {
        serviceHolder.ifPresent(SeekConsumer.create(mediaId, miliseconds));
    }

    @Override
    public void stop() {
        // Stop is carried out as a pause, and only when the service reports that it is playing.
        serviceHolder.filter(IsPlayingPredicate.getInstance()).ifPresent(PauseConsumer.getInstance());
    }

    @Override
    public long getProgress() {
        // PositionFunction yields an Integer, which widens to long; the result is 0 while no
        // service is held.
        return (Integer) serviceHolder.map(PositionFunction.getInstance()).orElse(0);
    }

    @Override
    public boolean isPlaying() {
        return (Boolean) serviceHolder.map(IsPlayingFunction.getInstance()).orElse(false);
    }

    @Override
    public String getMessageId() {
        return currentMediaId;
    }
}
