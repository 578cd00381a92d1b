package com.drabenex.crackme.core.infrastructure.timing;

/**
 * Forwards each event to the static StanzaStore.onEvent for its owner. Events of any other type
 * throw ClassCastException.
 */
final class EventConsumer implements io.b.d.f_2 {

    private final StanzaStore owner;

    private EventConsumer(StanzaStore owner) {
        this.owner = owner;
    }

    public static io.b.d.f_2 create(StanzaStore owner) {
        return new EventConsumer(owner);
    }

    @Override
    public void a(Object event) throws Exception {
        StanzaStore.onEvent(owner, (com.i.a.a_2) event);
    }
}
