/*
 * Binds an audio chat message into a recycled list row and drives its playback display. bindAudio
 * reads the first attachment's state, length and stored position, wires click listeners, and for
 * state 8 starts a one-millisecond RxJava timer that advances playbackPosition and the level of
 * the progress background until the length is reached. Button presses leave through the injected
 * EventHandler and Logger callbacks or as AudioViewEvent items on the shared PublishSubject. The
 * static helpers take the holder explicitly so the small listener classes can call into it, and
 * the timer is subscribed and observed on the Android main thread, where its ticks touch views.
 */
package com.drabenex.crackme.chat.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.chat.adapter2.Logger;
import com.drabenex.crackme.chat.adapter2.MessageViewHolder;
import com.drabenex.crackme.chat.model.Attachment;
import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.gallery.adapter.EventHandler;
import com.drabenex.crackme.ui.component.AudioControllerView;
import com.drabenex.crackme.ui.component.FontTextView;
import com.drabenex.crackme.ui.component.MessageStatusView;
import com.drabenex.crackme.util.ChatDateFormatter;

import java.util.concurrent.TimeUnit;

public class AudioMessageHolder extends MessageViewHolder {

    /**
     * Shared outbound stream; play and pause presses become AudioViewEvent items here for whatever
     * subscribes.
     */
    private final io.reactivex.subjects.PublishSubject<AudioViewEvent> actionSubject;
    /**
     * Queried only when a bound message is in state 8, to resume the timer from the player's
     * current position.
     */
    private final AudioPlayer audioProvider;
    /**
     * 7 for outgoing rows and 8 for incoming, as set by the factory methods; only 7 shows the
     * status badge.
     */
    private final int messageType;
    final EventHandler longClickCallback;
    final EventHandler clickCallback;
    final EventHandler playCallback;
    final EventHandler pauseCallback;
    final Logger uploadCallback;
    final Logger downloadCallback;
    protected View progressView;
    protected FontTextView timestampView;
    private MessageStatusView statusIcon;
    private AudioControllerView audioController;
    private TextView lengthView;
    private View containerView;
    /**
     * Playback position in the units of the attachment's length: seeded from the attachment at
     * bind, or from the player when resuming, then advanced by each timer tick and sent with play
     * and pause events.
     */
    long playbackPosition = 0L;
    /**
     * Attachment state captured at bind; only 6, 7 and 8 get special handling, and timer ticks
     * update the display only while it is 8.
     */
    private int audioState;
    /**
     * False from startPlayback until the next stopPlayback or bind; resetPlayback reads it to
     * decide whether to clear the bar.
     */
    private boolean stopped = true;
    /**
     * Held so a later bind or stop can cancel the running timer; otherwise ticks for an old
     * message would keep writing into the reused views.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    private AudioMessageHolder(final ViewGroup parent, final EventHandler clickCallback, final EventHandler longClickCallback, final EventHandler pauseCallback, final EventHandler playCallback,
                               final Logger uploadCallback, final Logger downloadCallback, final int layoutResId, final int type,
                               final io.reactivex.subjects.PublishSubject<AudioViewEvent> subject, final AudioPlayer audioProvider) {
        super(parent, layoutResId);
        this.actionSubject = subject;
        this.audioProvider = audioProvider;
        this.messageType = type;
        this.clickCallback = clickCallback;
        this.longClickCallback = longClickCallback;
        this.downloadCallback = downloadCallback;
        this.uploadCallback = uploadCallback;
        this.pauseCallback = pauseCallback;
        this.playCallback = playCallback;

        timestampView = (FontTextView) itemView.findViewById(R.id.message_timestamp);
        statusIcon = (MessageStatusView) itemView.findViewById(R.id.message_status_icon);
        audioController = (AudioControllerView) itemView.findViewById(R.id.audio_controller);
        lengthView = (TextView) itemView.findViewById(R.id.audio_length);
        containerView = itemView.findViewById(R.id.message_container);
        progressView = itemView.findViewById(R.id.progress);
        // mutate() gives this row its own drawable state, so setLevel below does not change the
        // progress shown by other rows built from the same background resource.
        progressView.setBackgroundDrawable(progressView.getBackground().mutate());
    }

    @Override
    protected void bindContent(final ChatItem item) {
        bindAudio((ChatMessage) item);
    }

    public void bindAudio(final ChatMessage message) {
        final Attachment audio = message.getFirstAttachment();
        audioState = message.getFirstAttachment().getState();
        timestampView.setText(ChatDateFormatter.formatTimeOfDay(message.getTimestamp()));
        // The attachment's size is used as the clip length throughout: it is shown formatted, is
        // the divisor for progress levels, and is where the timer stops.
        final long duration = audio.getSize();
        lengthView.setText(ChatDateFormatter.formatMinutesSeconds(duration));
        bindControls(message);
        bindBadge(message);
        // Stored position; the state 8 branch replaces it with the player's live position.
        playbackPosition = audio.getDuration();
        // The holder may be reused for another message, so any timer left from the previous bind
        // is cancelled before state is reset.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        stopped = true;
        // Progress levels run from 0 to 10000, the Drawable level range.
        if (audioState == 6) {
            setProgressLevel(0);
        } else if (audioState == 8) {
            // playing: resume the progress timer from the player's position
            stopPlayback();
            // Overwrites the stored position, so the timer below counts from where the player
            // currently is rather than from the attachment's saved value.
            playbackPosition = this.audioProvider.getProgress();
            startPlayback(duration);
        } else if (audioState == 7) {
            // Scales the stored position into 0–10000, e.g. position 30000 of length 120000 gives
            // 10000*30000/120000 = 2500, a quarter bar; this division needs a nonzero length.
            setProgressLevel((int) ((10000L * message.getFirstAttachment().getDuration()) / duration));
            // Runs after bindControls, so showPlaying() here overrides the controller state set
            // there.
            stopPlayback();
        } else {
            setProgressLevel(0);
        }
        // Listeners are recreated on every bind so they capture the message now shown in this row.
        containerView.setOnClickListener(AudioStatusClickListener.create(this, message));
        containerView.setOnLongClickListener(AudioLongClickListener.create(this, message));
    }

    private void bindBadge(final ChatMessage message) {
        // Only outgoing rows (type 7) show the message's status badge.
        if (isOutgoing()) {
            statusIcon.setBadgeStatus(message.getStatus());
        }
    }

    /**
     * Sets the level of this row's mutated progress background; callers pass values in 0–10000.
     */
    private void setProgressLevel(final int level) {
        progressView.getBackground().setLevel(level);
    }

    /**
     * Emits a start-playing event with the message id, media URL and the position to start from.
     */
    final void emitUpload(final long playbackPosition, final String messageId, final String audioMediaUrl) {
        actionSubject.onNext(AudioViewEvent.audioViewStartPlaying(messageId, audioMediaUrl, playbackPosition));
    }

    /**
     * Emits a pause event carrying the message id and the current position.
     */
    private void emitDownload(final long playbackPosition, final String messageId) {
        actionSubject.onNext(AudioViewEvent.audioViewPause(messageId, playbackPosition));
    }

    /**
     * Clears stopped before starting the timer, so resetPlayback at the end of the run zeroes the
     * bar.
     */
    private void startPlayback(final long duration) {
        stopped = false;
        audioController.setControllerState(8);
        startTimer(duration);
    }

    /**
     * Disposing the timer also suppresses its completion action, so resetPlayback is not run for a
     * stopped timer.
     */
    private void stopPlayback() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        stopped = true;
        audioController.showPlaying();
    }

    /**
     * The controller starts from the attachment's own state and progress, which bindAudio may
     * adjust afterwards; each button gets a fresh listener bound to this message or attachment.
     */
    private void bindControls(final ChatMessage message) {
        final Attachment audio = message.getFirstAttachment();
        audioController.setControllerState(audio.getState());
        audioController.setProgressPercentage(audio.getProgress());
        audioController.setDownloadListener(AudioSecondaryClickListener.create(this, message));
        audioController.setUploadListener(ForwardClickListener.create(this, message));
        audioController.setPlayListener(ResendClickListener.create(this, message));
        audioController.setPauseListener(RetryClickListener.create(this, message));
        audioController.setCancelListener(MediaActionClickListener.create(this, audio));
    }

    /**
     * Static entry point taking the holder explicitly; it only forwards the message to
     * playCallback.
     */
    static void onUploadClick(final AudioMessageHolder holder, final ChatMessage message, final View view) {
        holder.playCallback.handle(message);
    }

    /**
     * Sends the current playbackPosition so playback starts where the bar stands, e.g. 0 after a
     * completed run or the stored position after bind.
     */
    static void onPlayClick(final AudioMessageHolder holder, final ChatMessage message, final View view) {
        holder.emitUpload(holder.playbackPosition, message.getItemId(), message.getFirstAttachment().getUrl());
    }

    static void onPauseClick(final AudioMessageHolder holder, final ChatMessage message, final View view) {
        holder.emitDownload(holder.playbackPosition, message.getItemId());
    }

    /**
     * The two checks are independent: a local-only attachment reports its MIME type to
     * downloadCallback, a remote-only one its URL to uploadCallback, and one that is neither
     * triggers nothing.
     */
    static void onCancelClick(final AudioMessageHolder holder, final Attachment audio, final View view) {
        if (audio.isLocalOnly()) {
            Log.d("AUDIOS", "CANCEL DOWNLOAD");
            holder.downloadCallback.log(audio.getMimeType());
        }
        if (audio.isRemoteOnly()) {
            Log.d("AUDIOS", "CANCEL UPLOAD");
            holder.uploadCallback.log(audio.getUrl());
        }
    }

    /**
     * Unboxes the tick value and hands it on with the length captured when the timer started.
     */
    static void onTimerTick(final AudioMessageHolder holder, final long duration, final Long progress) throws Exception {
        holder.updateProgress(progress.longValue(), duration);
    }

    private void updateProgress(final long progress, final long duration) {
        // Ticks move the bar only while the bound state is 8, e.g. tick 45000 of length 90000 sets
        // playbackPosition to 45000 and the level to 5000.
        if (audioState == 8) {
            playbackPosition = progress;
            setProgressLevel((int) ((progress * 10000L) / duration));
        }
    }

    /**
     * Completion action of the timer. The controller always returns to state 7, but position and
     * bar are cleared only if a run was in progress (stopped false), so a completed run starts
     * again from 0.
     */
    final void resetPlayback() {
        audioController.setControllerState(7);
        if (stopped) {
            return;
        }
        setProgressLevel(0);
        playbackPosition = 0L;
    }

    /**
     * Ignores its argument: true only when no timer was started since the last stop or bind and
     * the bound state is not 8.
     */
    private boolean canAutoPlay(final Long progress) {
        return stopped && audioState != 8;
    }

    private boolean isOutgoing() {
        return messageType == 7;
    }

    private void startTimer(final long duration) {
        // Emits playbackPosition up to length-1, one value per millisecond with no initial delay,
        // so each value is the position reached; e.g. position 2000 and length 5000 emit
        // 2000..4999 (3000 items) and then complete, running AudioCompleteAction, unless takeUntil
        // ends it first. A position past the length makes the count negative, which intervalRange
        // rejects with IllegalArgumentException.
        timerDisposable = io.reactivex.Observable.intervalRange(playbackPosition, duration - playbackPosition, 0L, 1L, TimeUnit.MILLISECONDS).takeUntil(ChatIdPredicate.create(this)).
                subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(ChatIdConsumer.create(this, duration), ErrorConsumer.getInstance(), AudioCompleteAction.create(this));
    }

    /**
     * Static bridge to canAutoPlay for code outside the holder.
     */
    static boolean isTimerStopped(final AudioMessageHolder holder, final Long progress) {
        return holder.canAutoPlay(progress);
    }

    public static AudioMessageHolder createOutgoing(final ViewGroup parent, final EventHandler clickCallback, final EventHandler longCallback, final EventHandler pauseCallback, final EventHandler playCallback,
                                                    final Logger uploadCallback, final Logger downloadCallback, final io.reactivex.subjects.PublishSubject<AudioViewEvent> actionSubject, final AudioPlayer audioProvider) {
        // Outgoing row: every callback comes from the caller, with the out layout and type 7.
        return new AudioMessageHolder(parent, clickCallback, longCallback, pauseCallback, playCallback, uploadCallback, downloadCallback, R.layout.chat_message_audio_out, 7, actionSubject, audioProvider);
    }

    public static AudioMessageHolder createIncoming(final ViewGroup parent, final EventHandler clickCallback, final EventHandler longCallback, final EventHandler playCallback,
                                                    final Logger downloadCallback, final io.reactivex.subjects.PublishSubject<AudioViewEvent> actionSubject, final AudioPlayer audioProvider) {
        // Incoming rows (type 8) get EmptyMessageCallback as pauseCallback and EmptyStringCallback
        // as uploadCallback, so the controller's download button and remote-only cancels do
        // nothing.
        return new AudioMessageHolder(parent, clickCallback, longCallback, EmptyMessageCallback.getInstance(), playCallback, EmptyStringCallback.getInstance(), downloadCallback, R.layout.chat_message_audio_in,
                8, actionSubject, audioProvider);
    }

    /**
     * Target of EmptyStringCallback; it does nothing with the string.
     */
    static void logString(final String s) {
    }

    /**
     * Error sink of the timer via ErrorConsumer; errors are dropped, and since an error ends the
     * timer without completion, resetPlayback does not run.
     */
    static void logError(final Throwable throwable) throws Exception {
    }
}
