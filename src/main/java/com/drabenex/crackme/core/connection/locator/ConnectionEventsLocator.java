/*
 * Resolves the shared ConnectionEvents from ServiceRegistry and passes a fallback factory that
 * throws when nothing is registered.
 */
package com.drabenex.crackme.core.connection.locator;

import com.drabenex.crackme.core.connection.ConnectionEvents;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

public class ConnectionEventsLocator {

    public static ConnectionEvents getInstance() {
        // The supplier fails loudly, so a ConnectionEvents must be registered before the first
        // call.
        return ServiceRegistry.get(
                ConnectionEvents.class,
                ConnectionEventsSupplier.getInstance()
        );
    }

}
