/*
 * Static entry point that hands out the XMPP connection, the IQ sender, the IQ store and the
 * stanza store, each obtained from ServiceRegistry through one of the package's singleton
 * factories. The factories call back into this class. IqSenderFactory pulls the IQ store and the
 * connection. IqRepositoryFactory pulls the connection, the shared event subject, the reachability
 * observable and the network event source. Connection settings come from ServerConfig and are
 * rebuilt on every buildConfiguration call.
 */
package com.drabenex.crackme.core.infrastructure.connection;

import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.connection.event.ConnectionEvent;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.iq.IqRepository;
import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.timing.StanzaStore;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.Observable;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class ConnectionProvider {

    private static Observable<Boolean> connectionStatus;
    private static final io.reactivex.subjects.PublishSubject<ConnectionEvent> subject = io.reactivex.subjects.PublishSubject.create();

    public static AbstractXMPPConnection createConnection() {
		// When the TEST_MODE environment variable is set, the registry is bypassed and every call
		// returns a new, separate connection; otherwise Smack debug output is switched on and the
		// registry's connection is returned.
		if (System.getenv("TEST_MODE") != null) {
			return new XMPPTCPConnection(buildConfiguration());
		} else {
			SmackConfiguration.DEBUG = true;
			return ServiceRegistry.get(AbstractXMPPConnection.class, ConnectionFactory.getInstance());
		}
	}

	public static IqSender getIqSender() {
		return ServiceRegistry.get(IqSender.class, IqSenderFactory.getInstance());
	}

	public static IqRepository getIqStore() {
		return ServiceRegistry.get(IqRepository.class, StoreFactory.getInstance());
	}

	public static StanzaStore getStanzaStore() {
		return ServiceRegistry.get(StanzaStore.class, IqRepositoryFactory.getInstance());
	}

    static XMPPTCPConnectionConfiguration buildConfiguration() {
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        // The host comes from getApiKey and the service name from getDeviceId; with
        // SecurityMode.required Smack will not proceed without TLS.
        builder.setHost(ServerConfig.getApiKey());
        builder.setPort(ServerConfig.getPort());
        builder.setServiceName(ServerConfig.getDeviceId());
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        return builder.build();
    }

    static Observable<Connectivity> getEventSource() {
        return ReactiveNetwork.observeNetworkConnectivity(AppContextProvider.getContext());
    }

    public static io.reactivex.subjects.PublishSubject<ConnectionEvent> getSubject() {
        return subject;
    }

    /**
     * Returns the same subject as getSubject, so events published through either one reach the
     * subscribers of both.
     */
    public static io.reactivex.subjects.PublishSubject<ConnectionEvent> getSharedSubject() {
        return subject;
    }

    /**
     * Created on the first call and reused by every later caller. Reachability is checked against
     * the chat server that the settings name (every 2 s, 2 s timeout), not a public host.
     */
    static Observable<Boolean> getConnectionStatus() {
        if (connectionStatus == null) {
            connectionStatus = ReactiveNetwork.observeInternetConnectivity(2000, ServerConfig.getApiKey(), ServerConfig.getPort(), 2000);
        }
        return connectionStatus;
    }

}
