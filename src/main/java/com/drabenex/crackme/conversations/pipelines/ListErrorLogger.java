/*
 * Error consumer for subscribeToParticipants. It prints the throwable's stack trace to standard
 * error and does nothing else, so the failed stream simply ends.
 */
package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Consumer;

final class ListErrorLogger implements Consumer<Throwable> {

    private static final ListErrorLogger instance = new ListErrorLogger();

    private ListErrorLogger(){}

    public static Consumer<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
