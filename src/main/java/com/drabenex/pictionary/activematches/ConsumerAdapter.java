/*
 * Lets a Kotlin Function1 be used wherever RxJava expects a Consumer by invoking it with each
 * value.
 */
package com.drabenex.pictionary.activematches;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
final class ConsumerAdapter implements Consumer {
    private final Function1 function;

    @Override
    public final void accept(Object value) {
        // The function's result is dropped.
        this.function.invoke(value);
    }

    ConsumerAdapter(Function1 function) {
        this.function = function;
    }
}
