/*
 * Hands one caught error to the SafeExecutor's ErrorListener. SafeExecutorErrorConsumer runs it
 * through executeWithHandler, so if the listener throws, that failure is caught and logged instead
 * of escaping.
 */
package com.drabenex.crackme.util;

final class ErrorDeliveryRunnable implements Runnable {
    private final SafeExecutor safeExecutor;
    private final Throwable error;

    private ErrorDeliveryRunnable(SafeExecutor safeExecutor, Throwable error) {
        this.safeExecutor = safeExecutor;
        this.error = error;
    }

    public static Runnable create(SafeExecutor safeExecutor, Throwable error) {
        return new ErrorDeliveryRunnable(safeExecutor, error);
    }

    @Override
    public void run() {
        safeExecutor.errorHandler.onError(error);
    }
}
