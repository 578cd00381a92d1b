package com.drabenex.crackme.core.sync3;

/*package*/ final class ErrorLogAction implements io.b.d.f_2 {

    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {}

    public static io.b.d.f_2 getInstance() {
        return instance;
    }

    /**
     * Expects a Throwable; any other value makes the cast throw ClassCastException.
     */
    @Override
    public void a(Object objectValue) {
        com.google.b.a.a.a.a.a_2.a((Throwable) objectValue);
    }
}
