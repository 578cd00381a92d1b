package com.drabenex.pictionary.reporting.specialoffer;

import io.b.d.f_2;

/**
 * Adapts a single-argument function to the implemented interface; the function's return value is
 * discarded.
 */
final class FunctionConsumer implements f_2 {

    private final f.c.a.b_2 function;

    FunctionConsumer(f.c.a.b_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object p1) {
        function.invoke(p1);
    }
}
