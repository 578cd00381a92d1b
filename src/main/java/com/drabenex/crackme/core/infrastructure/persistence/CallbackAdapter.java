package com.drabenex.crackme.core.infrastructure.persistence;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.message.Message2;

import io.reactivex.MaybeEmitter;

final class CallbackAdapter implements Consumer {

    private final MaybeEmitter callback;

    private CallbackAdapter(MaybeEmitter callback) {
        this.callback = callback;
    }

    public static Consumer create(MaybeEmitter callback) {
        return new CallbackAdapter(callback);
    }

    /**
     * The argument must be a Message2, or a ClassCastException is thrown before the callback is
     * reached.
     */
    @Override
    public void accept(Object o) {
        callback.onSuccess((Message2) o);
    }
}
