/*
 * Registry factory that keeps a CrackmeBuilder and, on each create call, returns its current
 * chatEvents field rather than a value captured when of ran.
 */
package com.drabenex.crackme;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry.Factory;

final class ChatEventsSupplier implements Factory {

    private final CrackmeBuilder builder;

    private ChatEventsSupplier(CrackmeBuilder builder) {
        this.builder = builder;
    }

    public static Factory of(CrackmeBuilder builder) {
        return new ChatEventsSupplier(builder);
    }

    @Override
    public Object create() {
        return builder.chatEvents;
    }
}
