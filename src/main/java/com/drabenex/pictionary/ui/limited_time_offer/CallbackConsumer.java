/*
 * Wraps a raw Kotlin Function1 as an RxJava Consumer, passing each accepted value to it unchecked
 * and discarding its result.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
final class CallbackConsumer<T> implements Consumer<T> {
    private final Function1 callback;

    CallbackConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(T it) {
        callback.invoke(it);
    }
}
