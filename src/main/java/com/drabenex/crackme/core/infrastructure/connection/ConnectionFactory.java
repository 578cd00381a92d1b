/*
 * Singleton factory that ServiceRegistry uses for the XMPP connection; each create() call builds a
 * new, unconnected TCP connection from ConnectionProvider's configuration.
 */
package com.drabenex.crackme.core.infrastructure.connection;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

final class ConnectionFactory implements ServiceRegistry.Factory {

	private static final ConnectionFactory INSTANCE = new ConnectionFactory();

	private ConnectionFactory() {

	}

	public static ServiceRegistry.Factory getInstance() {
		return INSTANCE;
	}

	@Override
	public Object create() {
		return new XMPPTCPConnection(ConnectionProvider.buildConfiguration());
	}

}
