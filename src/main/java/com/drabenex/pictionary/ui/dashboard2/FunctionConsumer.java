/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept calls the function and
 * throws IllegalStateException if it returns null.
 */
package com.drabenex.pictionary.ui.dashboard2;

import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {

    private final kotlin.jvm.functions.Function1<Object, ?> function;

    FunctionConsumer(kotlin.jvm.functions.Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(obj), "invoke(...)");
    }

}
