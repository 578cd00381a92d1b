package com.drabenex.crackme.core.infrastructure.database;

import com.drabenex.crackme.core.conversation.ConversationPage;

/**
 * Passes the value on to the emitter. A value that is not a ConversationPage fails the cast with a
 * ClassCastException.
 */
final class SuccessConsumer implements com.c.a.a.d_2 {

    private final io.b.k_2 emitter;

    private SuccessConsumer(io.b.k_2 emitter) {
        this.emitter = emitter;
    }

    public static com.c.a.a.d_2 create(io.b.k_2 emitter) {
        return new SuccessConsumer(emitter);
    }

    @Override
    public void accept(Object o) {
        emitter.a((ConversationPage) o);
    }
}
