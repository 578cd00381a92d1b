/*
 * The success callback for ChatSendPipeline.send. It casts the emitted value to MessageMedia,
 * which holds because ActionCallable emits the message it ran, and passes it to the SuccessHandler
 * with the bundle captured at creation.
 */
package com.drabenex.crackme.chat.send;

import android.os.Bundle;

import com.drabenex.crackme.core.media3.MessageMedia;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {

    private final ChatSendPipeline.SuccessHandler handler;
    private final Bundle extras;

    private SuccessConsumer(ChatSendPipeline.SuccessHandler handler, Bundle extras) {
        this.handler = handler;
        this.extras = extras;
    }

    public static Consumer create(ChatSendPipeline.SuccessHandler onSuccess, Bundle data) {
        return new SuccessConsumer(onSuccess, data);
    }

    @Override
    public void accept(Object message) throws Exception {
        handler.onSuccess((MessageMedia) message, extras);
    }
}
