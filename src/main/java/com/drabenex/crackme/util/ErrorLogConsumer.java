package com.drabenex.crackme.util;

final class ErrorLogConsumer implements com.c.a.a.d_2<Throwable> {
    private final SafeExecutor safeExecutor;

    private ErrorLogConsumer(SafeExecutor safeExecutor) {
        this.safeExecutor = safeExecutor;
    }

    public static com.c.a.a.d_2<Throwable> create(SafeExecutor safeExecutor) {
        return new ErrorLogConsumer(safeExecutor);
    }

    @Override
    public void accept(Throwable error) {
        // This is the last stage of the chain. The error here is the one the error handler threw,
        // not the original failure.
        safeExecutor.logger.logError("SafeExecutor", "Error notifying an error", error);
    }
}
