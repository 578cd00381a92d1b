/*
 * Stateless error consumer passed to subscribeToPresence. It writes the throwable's stack trace to
 * standard error, and the presence stream stays terminated after the error.
 */
package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Consumer;

final class MessageErrorLogger implements Consumer<Throwable> {

    private static final MessageErrorLogger instance = new MessageErrorLogger();

    private MessageErrorLogger(){}

    public static Consumer<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
