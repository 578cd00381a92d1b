package com.drabenex.crackme.chat.view;

/**
 * Unlike the stateless touch filters, it captures a fragment and passes it to isConnected with
 * each value.
 */
final class ConnectionPredicate implements io.b.d.i_2 {

    private final ChatFragment fragment;

    private ConnectionPredicate(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.b.d.i_2 create(final ChatFragment fragment) {
        return new ConnectionPredicate(fragment);
    }

    @Override
    public boolean a(final Object connectivity) {
        return ChatFragment.isConnected(this.fragment, (com.h.a.c.i_2) connectivity);
    }
}
