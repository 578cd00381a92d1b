package com.drabenex.crackme.util;

final class SafeExecutorErrorConsumer implements com.annimon.stream.function.Consumer<Throwable> {
    private final SafeExecutor safeExecutor;

    private SafeExecutorErrorConsumer(SafeExecutor safeExecutor) {
        this.safeExecutor = safeExecutor;
    }

    public static com.annimon.stream.function.Consumer<Throwable> create(SafeExecutor safeExecutor) {
        return new SafeExecutorErrorConsumer(safeExecutor);
    }

    // Passes the error to the error handler; if that fails too, the failure is only logged.
    @Override
    public void accept(Throwable originalError) {
        // The inner call catches a throw from onError and passes it to ErrorLogConsumer rather
        // than back to this consumer, so the chain cannot loop.
        safeExecutor.executeWithHandler(ErrorDeliveryRunnable.create(safeExecutor, originalError), ErrorLogConsumer.create(safeExecutor));
    }
}
