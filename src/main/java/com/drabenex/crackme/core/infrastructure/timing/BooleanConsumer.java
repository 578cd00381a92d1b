package com.drabenex.crackme.core.infrastructure.timing;

final class BooleanConsumer implements io.b.d.f_2 {

    private final StanzaStore owner;

    private BooleanConsumer(StanzaStore owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2 create(StanzaStore owner) {
        return new BooleanConsumer(owner);
    }

    /**
     * A null value passes the cast and reaches StanzaStore.onBoolean unchanged. Any non-Boolean
     * value throws ClassCastException.
     */
    @Override
    public void a(Object connected) {
        StanzaStore.onBoolean(owner, (Boolean) connected);
    }
    
}
