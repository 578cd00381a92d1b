package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless shared test that returns isNewAck for each MessageEvent.
 */
final class FlagFilter implements io.b.d.i_2 {

    private static final FlagFilter INSTANCE = new FlagFilter();

    private FlagFilter() {
    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object value) {
        return ((MessageEvent)value).isNewAck();
    }
}
