/*
 * Registry factory bound to a CrackmeBuilder; create reads the builder's chatEvents field at call
 * time, so it returns whatever that field holds when asked.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class ChatEventsProvider implements Factory {

    private final CrackmeBuilder builder;

    private ChatEventsProvider(CrackmeBuilder builder) {
        this.builder = builder;
    }

    public static Factory of(CrackmeBuilder builder) {
        return new ChatEventsProvider(builder);
    }

    @Override
    public Object create() {
        return builder.chatEvents;
    }
}
