package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless shared test; true only for events whose isNewMessage reports true.
 */
final class ReadyMessageFilter implements io.b.d.i_2 {

    private static final ReadyMessageFilter INSTANCE = new ReadyMessageFilter();

    private ReadyMessageFilter() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object value) {
        return ((MessageEvent)value).isNewMessage();
    }
}
