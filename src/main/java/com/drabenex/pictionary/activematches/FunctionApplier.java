package com.drabenex.pictionary.activematches;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx mapping function.
 */
final class FunctionApplier implements Function {
    /**
     * Bridges a Kotlin function into an RxJava map step. The result is returned unchanged.
     */
    private final Function1 function;

    @Override
    public final Object apply(Object value) {
        return this.function.invoke(value);
    }

    FunctionApplier(Function1 function) {
        this.function = function;
    }
}
