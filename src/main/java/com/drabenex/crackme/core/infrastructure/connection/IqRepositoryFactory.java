/*
 * Singleton factory that ServiceRegistry uses to build the StanzaStore registered under that type.
 */
package com.drabenex.crackme.core.infrastructure.connection;

import com.drabenex.crackme.core.connection.locator.ConnectionEventsLocator;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.timing.StanzaStore;
import com.drabenex.crackme.core.infrastructure.timing.TimerImpl;

final class IqRepositoryFactory implements ServiceRegistry.Factory {

    private static final IqRepositoryFactory INSTANCE = new IqRepositoryFactory();

    private IqRepositoryFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
        // Dependencies are gathered when the store is created: the connection from
        // createConnection, the shared event subject, the reachability observable that
        // getConnectionStatus creates once and then reuses, the app context, a fresh TimerImpl for
        // each store, the network connectivity stream and the ConnectionEventsLocator instance.
        return new StanzaStore(ConnectionProvider.createConnection(), 
                               ConnectionProvider.getSubject(), 
                               ConnectionProvider.getConnectionStatus(), 
                               AppContextProvider.getContext(), 
                               new TimerImpl(),
                               ConnectionProvider.getEventSource(),
                               ConnectionEventsLocator.getInstance());
    }
}
