/*
 * Adapts a Maybe emitter to a stream Consumer: the accepted value is cast to Contact and emitted
 * as the Maybe's single success value.
 */
package com.drabenex.crackme.core.infrastructure.database2;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.contact.Contact;

import io.reactivex.MaybeEmitter;

final class EmitContactConsumer implements Consumer {

    private final MaybeEmitter observer;

    private EmitContactConsumer(MaybeEmitter observer) {
        this.observer = observer;
    }

    public static Consumer create(MaybeEmitter observer) {
        return new EmitContactConsumer(observer);
    }

    @Override
    public void accept(Object o) {
        observer.onSuccess((Contact)o);
    }
}
