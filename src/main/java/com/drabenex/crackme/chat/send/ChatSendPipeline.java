/*
 * Runs a caller-supplied SendAction in the background and reports its outcome through handler
 * callbacks, returning the Disposable that cancels delivery.
 */
package com.drabenex.crackme.chat.send;

import android.os.Bundle;

import com.drabenex.crackme.core.media3.MessageMedia;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class ChatSendPipeline {

    private final Scheduler subscribeOn;
    private final Scheduler observeOn;

    ChatSendPipeline(Scheduler subscribeOn, Scheduler observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    /**
     * onCompletion runs synchronously on the calling thread before the action is scheduled.
     * Afterwards, onSuccess receives the message if run returns, or onError receives the exception
     * if run throws.
     */
    public io.reactivex.disposables.Disposable send(final MessageMedia message, final Bundle data, CompletionHandler onCompletion, SendAction action, SuccessHandler onSuccess, ErrorHandler onError) {
        onCompletion.onComplete(message, data);

        // Work is subscribed on the second constructor scheduler and observed on the first.
        // ChatModule passes the main thread first, so the action runs on io and the handlers run
        // on the main thread.
        return Observable.fromCallable(ActionCallable.create(action, message, data))
                .subscribeOn(observeOn)
                .observeOn(subscribeOn)
                .subscribe(
                        SuccessConsumer.create(onSuccess, data),
                        ErrorConsumer.create(onError, message, data)
                );
    }

    public interface SendAction {
        void run(MessageMedia message, Bundle data);
    }

    public interface CompletionHandler {
        void onComplete(MessageMedia message, Bundle data);
    }

    public interface SuccessHandler {
        void onSuccess(MessageMedia message, Bundle data);
    }

    public interface ErrorHandler {
        void onError(Throwable throwable, MessageMedia message, Bundle data);
    }
}
