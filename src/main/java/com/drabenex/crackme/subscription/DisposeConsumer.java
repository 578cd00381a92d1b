package com.drabenex.crackme.subscription;

import com.annimon.stream.function.Consumer;

/**
 * Stateless singleton: each element it receives is cast to io.reactivex.disposables.Disposable and handed to Disposer.
 */
final class DisposeConsumer implements Consumer {

    private static final DisposeConsumer INSTANCE = new DisposeConsumer();

    private DisposeConsumer(){}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * An element of any other type fails here with ClassCastException.
     */
    @Override
    public void accept(Object subscription) {
        Disposer.dispose((io.reactivex.disposables.Disposable) subscription);
    }
}
