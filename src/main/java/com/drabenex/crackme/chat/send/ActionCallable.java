/*
 * Adapts a SendAction to a Callable so that ChatSendPipeline can run it through
 * Observable.fromCallable. Each call runs the action with the captured message and bundle, then
 * yields that same message as the stream's value, so the success handler receives the instance
 * that was sent.
 */
package com.drabenex.crackme.chat.send;

import android.os.Bundle;

import com.drabenex.crackme.core.media3.MessageMedia;

import java.util.concurrent.Callable;

final class ActionCallable implements Callable {

    private final ChatSendPipeline.SendAction action;
    private final MessageMedia message;
    private final Bundle extras;

    private ActionCallable(ChatSendPipeline.SendAction action, MessageMedia message, Bundle extras) {
        this.action = action;
        this.message = message;
        this.extras = extras;
    }

    public static Callable create(ChatSendPipeline.SendAction action, MessageMedia message, Bundle data) {
        return new ActionCallable(action, message, data);
    }

    @Override
    public Object call() throws Exception {
        action.run(message, extras);

        return message;
    }
}
