/*
 * Wraps a Kotlin Function1 as an RxJava Consumer, so accept hands each emitted value to the
 * function and drops its return value.
 */
package com.drabenex.pictionary.reporting.specialoffer;

import io.reactivex.functions.Consumer;

final class FunctionConsumer implements Consumer {

    private final kotlin.jvm.functions.Function1 function;

    FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        function.invoke(t);
    }
}
