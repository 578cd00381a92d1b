package com.drabenex.pictionary.fragment.dashboard_tabs;

import f.c.a.Function1;
import f.c.b.Intrinsics;

import io.b.d.Consumer;

/**
 * Adapts a Function1 to a Consumer. The function's return value is otherwise discarded.
 */
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Intrinsics.a(function.invoke(value), "invoke(...)");
    }
}
