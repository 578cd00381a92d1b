package com.drabenex.crackme.conversations.pipelines;

import io.b.d.f_2;

/**
 * Error callback for subscribeToParticipants. It only hands the throwable on.
 */
final class ListErrorLogger implements f_2<Throwable> {

    private static final ListErrorLogger instance = new ListErrorLogger();

    private ListErrorLogger(){}

    public static f_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        com.google.b.a.a.a.a.a_2.a(throwable);
    }
}
