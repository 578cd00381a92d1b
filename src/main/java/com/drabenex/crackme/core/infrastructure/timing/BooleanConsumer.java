/*
 * Rx callback that forwards each emitted Boolean to StanzaStore.onBoolean for the owning store.
 */
package com.drabenex.crackme.core.infrastructure.timing;

final class BooleanConsumer implements io.reactivex.functions.Consumer {

    private final StanzaStore owner;

    private BooleanConsumer(StanzaStore owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Consumer create(StanzaStore owner) {
        return new BooleanConsumer(owner);
    }

    @Override
    public void accept(Object connected) throws Exception {
        // A non-Boolean element throws ClassCastException; a null is passed on.
        StanzaStore.onBoolean(owner, (Boolean) connected);
    }
    
}
