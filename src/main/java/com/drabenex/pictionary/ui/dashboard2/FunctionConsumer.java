package com.drabenex.pictionary.ui.dashboard2;

import f.c.b.j_2;

/**
 * Forwards each item to the wrapped function and drops the function's return value.
 */
final class FunctionConsumer implements io.b.d.f_2 {

    private final f.c.a.b_2 function;

    FunctionConsumer(f.c.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        j_2.a(function.invoke(obj), "invoke(...)");
    }

}
