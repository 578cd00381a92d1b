/*
 * Audio page of the gallery with play and pause controls, a length label and a progress bar drawn
 * as the background drawable's level, 0 to 10000. Play subscribes to the shared player event
 * stream and publishes a start command; state events then start or stop a millisecond timer that
 * moves position and level. getSize serves as the duration throughout, and both subscriptions are
 * released on detach.
 */
package com.drabenex.crackme.gallery.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabenex.crackme.Resources2;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.core.factory.MediaFactory;
import com.drabenex.crackme.ui.component.AudioControllerView;
import com.drabenex.crackme.util.ChatDateFormatter;

import java.util.concurrent.TimeUnit;

public class GalleryAudioItemView extends RelativeLayout {

    /**
     * Starts true so a fresh page counts as stopped; PausedPredicate and onPlaybackComplete both
     * read it.
     */
    private boolean paused = true;
    private Attachment attachment;
    private TextView lengthView;
    private View progressView;
    private io.reactivex.Observable<AudioPlayerEvent> stateObservable;
    private io.reactivex.subjects.PublishSubject<AudioViewEvent> commandSubject;
    AudioControllerView controller;
    private io.reactivex.disposables.Disposable disposable;
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Last timer tick, in getSize units; pause sends it, and it resets to 0 when playback
     * finishes.
     */
    long position;

    public GalleryAudioItemView(Context context) {
        super(context);
        initView(context);
    }

    public GalleryAudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GalleryAudioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static GalleryAudioItemView create(Context context, Attachment attachment) {
        GalleryAudioItemView view = new GalleryAudioItemView(context);
        view.setAttachment(attachment);
        return view;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        lengthView.setText(ChatDateFormatter.formatMinutesSeconds(attachment.getSize()));
    }

    private void initView(Context context) {
        inflate(context, Resources2.Layout2.gallery_audio_item_layout, this);
        controller = (AudioControllerView) findViewById(Resources2.Id.audio_controller);
        lengthView = (TextView) findViewById(Resources2.Id.audio_length);
        progressView = findViewById(Resources2.Id.progress);
        // mutate gives this view its own background so setLevel on it does not change other views
        // sharing the same drawable resource.
        progressView.setBackgroundDrawable(progressView.getBackground().mutate());
        stateObservable = MediaFactory.getAudioPlayerEvents();
        commandSubject = MediaFactory.getAudioViewEventSubject();
        controller.setControllerState(6);
        controller.setPlayListener(PlayClickListener.create(this));
        controller.setPauseListener(PauseClickListener.create(this));
    }

    void seekToPosition() {
        // This only publishes; the view's own paused flag and controller change in
        // onPlaybackStopped, when the state stream delivers a paused event.
        commandSubject.onNext(AudioViewEvent.galleryAudioViewPause(position));
    }

    /**
     * Start offset is size times level over 10000: size 120000 at level 2500 starts at 30000.
     */
    void startPlayback() {
        // A new subscription is made only when there is none or it is disposed, so repeated play taps
        // do not stack listeners.
        if (disposable == null || disposable.isDisposed()) {
            disposable = stateObservable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(PlaybackStateConsumer.create(this));
        }
        // Drawable levels run from 0 to 10000
        commandSubject.onNext(AudioViewEvent.galleryAudioViewStartPlaying(attachment.getUrl(), (attachment.getSize() * getProgress()) / 10000));
    }

    /**
     * Checked in order; only the playing check is tied to this attachment's URL, and events
     * matching none of the three are ignored.
     */
    void onPlaybackState(AudioPlayerEvent e) {
        if (e.isGalleryPlayingPath(attachment.getUrl())) {
            onPlaybackStarted();
        } else if (e.isGalleryAudioPaused()) {
            onPlaybackStopped();
        } else if (e.isGalleryAudioFinish()) {
            paused = true;
            setProgress(0);
            position = 0;
            disposeSubscription();
        }
    }

    private void disposeSubscription() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Releases the player-state and timer subscriptions when the page is removed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeSubscription();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Each value goes to updateProgress until PausedPredicate accepts one. Errors are dropped, and
     * completion calls onPlaybackComplete.
     */
    private void startProgressTimer(final long duration) {
        // Emits position, position+1, and so on up to duration-1, one per millisecond starting at
        // once; takeUntil passes on the tick that finds paused true, then completes. Example:
        // position 4000 and duration 10000 give 6000 ticks.
        timerDisposable = io.reactivex.Observable.intervalRange(
                position,
                duration - position,
                0L,
                1L,
                TimeUnit.MILLISECONDS
        ).takeUntil(PausedPredicate.create(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ProgressConsumer.create(this, duration),
                        ErrorIgnoringConsumer.get(),
                        PlaybackCompleteAction.create(this));
    }

    /**
     * Runs on every timer completion: after a pause only the controller changes; after a natural
     * end it also clears progress and position and drops the state subscription, so the next play
     * subscribes anew.
     */
    final void onPlaybackComplete() {
        controller.setControllerState(7);
        if (paused) {
            return;
        }
        setProgress(0);
        position = 0;
        disposeSubscription();
    }

    void updateProgress(long value, long duration) {
        position = value;
        // Scales value to 0 to 10000: 2500 of 10000 gives 2500, and 4999 of 20000 gives 2499. The
        // last tick is duration-1, so the bar stops just under full.
        setProgress((int) ((value * 10000) / duration));
    }

    private void setProgress(long value) {
        progressView.getBackground().setLevel((int) value);
    }

    private void onPlaybackStopped() {
        // Dropping the state subscription lets the next startPlayback subscribe again; setting
        // paused ends the timer at its next tick.
        disposeSubscription();
        paused = true;
        controller.setControllerState(7);
    }

    public void onPlaybackStarted() {
        paused = false;
        controller.setControllerState(8);
        startProgressTimer(attachment.getSize());
    }

    boolean isPaused(Long aLong) {
        return paused;
    }

    public int getProgress() {
        return progressView.getBackground().getLevel();
    }

    // Errors from the progress timer are ignored
    static void ignoreError(Throwable e) throws Exception {
    }
}
