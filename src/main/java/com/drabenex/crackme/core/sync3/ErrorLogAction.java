/*
 * Prints the stack trace of each Throwable passed to it. ItemSyncHandler.start uses this single
 * shared instance as its error callback.
 */
package com.drabenex.crackme.core.sync3;

/*package*/ final class ErrorLogAction implements io.reactivex.functions.Consumer {

    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {}

    public static io.reactivex.functions.Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object objectValue) throws Exception {
        ((Throwable) objectValue).printStackTrace();
    }
}
