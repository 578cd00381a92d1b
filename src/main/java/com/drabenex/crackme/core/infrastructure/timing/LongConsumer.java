package com.drabenex.crackme.core.infrastructure.timing;

final class LongConsumer implements io.b.d.f_2 {

    private final StanzaStore owner;

    private LongConsumer(StanzaStore owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2 create(StanzaStore owner) {
        return new LongConsumer(owner);
    }

    /**
     * Hands the value to StanzaStore.onLong for its owner. Any non-Long value throws
     * ClassCastException.
     */
    @Override
    public void a(Object lastSync) throws Exception {
        StanzaStore.onLong(owner, (Long) lastSync);
    }
}
