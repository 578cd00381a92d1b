/*
 * Last-resort handler used when delivering an error to the ErrorListener itself throws. It logs
 * only that second throwable under the SafeExecutor tag. The original error is not logged here.
 */
package com.drabenex.crackme.util;

final class ErrorLogConsumer implements com.annimon.stream.function.Consumer<Throwable> {
    private final SafeExecutor safeExecutor;

    private ErrorLogConsumer(SafeExecutor safeExecutor) {
        this.safeExecutor = safeExecutor;
    }

    public static com.annimon.stream.function.Consumer<Throwable> create(SafeExecutor safeExecutor) {
        return new ErrorLogConsumer(safeExecutor);
    }

    @Override
    public void accept(Throwable error) {
        safeExecutor.logger.logError("SafeExecutor", "Error notifying an error", error);
    }
}
