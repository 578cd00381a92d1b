package com.drabenex.crackme.chat.send;

import android.os.Bundle;

import com.drabenex.crackme.core.media3.MessageMedia;

import io.b.o;
import io.b.t;

/**
 * Wraps a send action and routes its outcome to either the success handler or the error handler.
 */
public class ChatSendPipeline {

    private final t subscribeOn;
    private final t observeOn;

    /**
     * Package-private; ChatModule supplies both arguments.
     */
    ChatSendPipeline(t subscribeOn, t observeOn) {
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
    }

    public io.b.b.b_2 send(final MessageMedia message, final Bundle data, CompletionHandler onCompletion, SendAction action, SuccessHandler onSuccess, ErrorHandler onError) {
        // onCompletion runs synchronously on the caller, before the send action runs.
        onCompletion.onComplete(message, data);

        return o.a(ActionCallable.create(action, message, data))
                .b(observeOn)
                .a(subscribeOn)
                .a(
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
