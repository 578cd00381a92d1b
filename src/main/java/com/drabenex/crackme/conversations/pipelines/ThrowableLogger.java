package com.drabenex.crackme.conversations.pipelines;

import io.b.d.f_2;

/**
 * Error callback for subscribeToMessages. It only hands the throwable on.
 */
final class ThrowableLogger implements f_2<Throwable> {

    private static final ThrowableLogger instance = new ThrowableLogger();

    private ThrowableLogger(){}

    public static f_2<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        com.google.b.a.a.a.a.a_2.a(throwable);
    }
}
