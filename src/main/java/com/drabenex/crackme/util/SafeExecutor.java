/*
 * Runs a Runnable and catches anything it throws, Errors included, then passes the throwable to
 * the ErrorListener. If the listener throws too, ErrorLogConsumer logs that second failure rather
 * than rethrowing it.
 */
package com.drabenex.crackme.util;

import com.drabenex.crackme.dispatch.ErrorListener;

public class SafeExecutor {

    ErrorListener errorHandler;
    ErrorLogger logger;

    public SafeExecutor(ErrorListener errorHandler, ErrorLogger logger) {
        this.errorHandler = errorHandler;
        this.logger = logger;
    }

    public void execute(Runnable runnable) {
        executeWithHandler(runnable, SafeExecutorErrorConsumer.create(this));
    }

    /**
     * Both the first run and the delivery of the error go through here. The handler passed in
     * decides what a caught throwable becomes.
     */
    final void executeWithHandler(Runnable runnable, com.annimon.stream.function.Consumer<Throwable> thrownErrorHandler) {
        try {
            runnable.run();
        } catch(Throwable error) {
            thrownErrorHandler.accept(error);
        }
    }
}
