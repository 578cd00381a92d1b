package com.drabenex.pictionary.data.configuration;

import io.b.d.f_2;

/**
 * Discards every error it receives; holds no state, so one shared instance serves all callers.
 */
final class IgnoreErrorConsumer<T> implements f_2<Throwable> {

    static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public final void a(Throwable t) {
        // do nothing
    }
}
