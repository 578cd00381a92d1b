package com.drabenex.crackme.core.infrastructure.persistence;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.domain.message.Message;

import io.b.k_2;

final class CallbackAdapter implements d_2 {

    private final k_2 callback;

    private CallbackAdapter(k_2 callback) {
        this.callback = callback;
    }

    public static d_2 create(k_2 callback) {
        return new CallbackAdapter(callback);
    }

    /**
     * The argument must be a Message, or a ClassCastException is thrown before the callback is
     * reached.
     */
    @Override
    public void accept(Object o) {
        callback.a((Message) o);
    }
}
