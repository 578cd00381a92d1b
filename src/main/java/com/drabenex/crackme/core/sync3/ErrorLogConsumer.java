package com.drabenex.crackme.core.sync3;

/*package*/ final class ErrorLogConsumer implements io.b.d.f_2 {

    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
        // Private constructor to prevent instantiation.
    }

    public static io.b.d.f_2 getInstance() {
        return instance;
    }

    /**
     * Expects a Throwable and passes it on unchanged; any other value makes the cast throw.
     */
    @Override
    public void a(Object objectValue) {
        com.google.b.a.a.a.a.a_2.a((Throwable) objectValue);
    }
}
