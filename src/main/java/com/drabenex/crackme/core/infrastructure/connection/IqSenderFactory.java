/*
 * Singleton factory that ServiceRegistry uses to build IqSender.
 */
package com.drabenex.crackme.core.infrastructure.connection;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.iq.IqSender;

final class IqSenderFactory implements ServiceRegistry.Factory {
    private final static IqSenderFactory INSTANCE = new IqSenderFactory();

    private IqSenderFactory() {
    }

    public static ServiceRegistry.Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create() {
		// Wires the sender to the repository from getIqStore and the connection from
		// createConnection; under TEST_MODE that connection is a new one.
		return new IqSender(ConnectionProvider.getIqStore(), ConnectionProvider.createConnection());
	}
}
