/*
 * Adapts an untyped Kotlin Function1 to an RxJava Consumer: each accepted value is passed to the
 * function and its result is dropped.
 */
package com.drabenex.pictionary.ui.limited_time_offer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
final class FunctionConsumer<T> implements Consumer<T> {
    private final Function1 callback;

    FunctionConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(T it) {
        callback.invoke(it);
    }
}
