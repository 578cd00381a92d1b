package com.drabenex.crackme.subscription;

import com.c.a.a.d_2;

/**
 * Stateless singleton: each element it receives is cast to io.b.b.b_2 and handed to Disposer.
 */
final class DisposeConsumer implements d_2 {

    private static final DisposeConsumer INSTANCE = new DisposeConsumer();

    private DisposeConsumer(){}

    public static d_2 getInstance() {
        return INSTANCE;
    }

    /**
     * An element of any other type fails here with ClassCastException.
     */
    @Override
    public void accept(Object subscription) {
        Disposer.dispose((io.b.b.b_2) subscription);
    }
}
