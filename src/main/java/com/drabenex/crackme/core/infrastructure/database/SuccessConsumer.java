/*
 * Adapts a Maybe emitter to a Consumer that emits the received value as a ConversationPage.
 */
package com.drabenex.crackme.core.infrastructure.database;

import com.drabenex.crackme.core.conversation.ConversationPage;

final class SuccessConsumer implements com.annimon.stream.function.Consumer {

    private final io.reactivex.MaybeEmitter emitter;

    private SuccessConsumer(io.reactivex.MaybeEmitter emitter) {
        this.emitter = emitter;
    }

    public static com.annimon.stream.function.Consumer create(io.reactivex.MaybeEmitter emitter) {
        return new SuccessConsumer(emitter);
    }

    @Override
    public void accept(Object o) {
        // A value that is not a ConversationPage throws ClassCastException before anything is
        // emitted.
        emitter.onSuccess((ConversationPage) o);
    }
}
