/*
 * The error callback for ChatSendPipeline.send. It holds the message and bundle of one send and,
 * when the stream fails, passes the Throwable to the ErrorHandler together with them, so the
 * handler can tell which message failed.
 */
package com.drabenex.crackme.chat.send;

import android.os.Bundle;

import com.drabenex.crackme.core.media3.MessageMedia;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

    private final ChatSendPipeline.ErrorHandler handler;
    private final MessageMedia message;
    private final Bundle extras;

    private ErrorConsumer(ChatSendPipeline.ErrorHandler handler, MessageMedia message, Bundle extras) {
        this.handler = handler;
        this.message = message;
        this.extras = extras;
    }

    public static Consumer create(ChatSendPipeline.ErrorHandler onError, MessageMedia message, Bundle data) {
        return new ErrorConsumer(onError, message, data);
    }

    @Override
    public void accept(Object error) throws Exception {
        handler.onError((Throwable) error, message, extras);
    }
}
