/*
 * Rx callback that forwards each network Connectivity event to StanzaStore.onEvent for the owning
 * store.
 */
package com.drabenex.crackme.core.infrastructure.timing;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

final class EventConsumer implements io.reactivex.functions.Consumer {

    private final StanzaStore owner;

    private EventConsumer(StanzaStore owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(StanzaStore owner) {
        return new EventConsumer(owner);
    }

    @Override
    public void accept(Object event) throws Exception {
        // Elements of any other type throw ClassCastException before reaching the store.
        StanzaStore.onEvent(owner, (Connectivity) event);
    }
}
