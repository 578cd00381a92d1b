/*
 * Error handler that drops each Throwable, so a subscription using it does not pass failures on to
 * RxJava's global error handler.
 */
package com.drabenex.pictionary.data.configuration;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    static final IgnoreErrorConsumer instance = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable t) {
        // do nothing
    }
}
