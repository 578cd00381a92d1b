/*
 * Rx callback that forwards each emitted Long to StanzaStore.onLong for the owning store; any
 * other element type throws ClassCastException.
 */
package com.drabenex.crackme.core.infrastructure.timing;

final class LongConsumer implements io.reactivex.functions.Consumer {

    private final StanzaStore owner;

    private LongConsumer(StanzaStore owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(StanzaStore owner) {
        return new LongConsumer(owner);
    }

    @Override
    public void accept(Object lastSync) throws Exception {
        StanzaStore.onLong(owner, (Long) lastSync);
    }
}
