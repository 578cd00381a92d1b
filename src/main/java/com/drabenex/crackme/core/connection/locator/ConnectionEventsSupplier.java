/*
 * Singleton registry factory used as the fallback for ConnectionEvents lookups; it never builds
 * anything and always throws.
 */
package com.drabenex.crackme.core.connection.locator;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

final class ConnectionEventsSupplier implements ServiceRegistry.Factory {

    private static final ConnectionEventsSupplier INSTANCE = new ConnectionEventsSupplier();

    private ConnectionEventsSupplier() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Reaching this means no ConnectionEvents was registered, so every lookup fails at runtime
        // rather than returning null.
        throw new RuntimeException("Connection Events not found.");
    }
}
