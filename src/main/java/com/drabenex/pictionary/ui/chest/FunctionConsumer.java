/*
 * Lets the chest presenter pass Kotlin lambdas that return Unit to RxJava subscribe calls. Each
 * value is forwarded to the wrapped function and the Unit result is dropped.
 */
package com.drabenex.pictionary.ui.chest;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer<T> implements Consumer<T> {

    private final Function1<T, Unit> function;

    FunctionConsumer(Function1<T, Unit> function) {
        this.function = function;
    }

    @Override
    public final void accept(T value) {
        // Any exception thrown by the function propagates out of accept, which Consumer's
        // signature allows.
        function.invoke(value);
    }
}
