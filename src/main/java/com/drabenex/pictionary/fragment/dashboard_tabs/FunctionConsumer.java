/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept invokes the function with the emitted
 * value and fails with an IllegalStateException if the function returns null.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(value), "invoke(...)");
    }
}
