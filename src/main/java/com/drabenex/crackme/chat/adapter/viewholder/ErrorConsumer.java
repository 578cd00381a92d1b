package com.drabenex.crackme.chat.adapter.viewholder;

/**
 * Stateless, so one shared instance serves every timer.
 */
final class ErrorConsumer implements io.b.d.f_2 {

    private static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static io.b.d.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(final Object throwable) throws Exception {
        // The cast fails for anything that is not a Throwable.
        AudioMessageHolder.logError((Throwable) throwable);
    }
}
