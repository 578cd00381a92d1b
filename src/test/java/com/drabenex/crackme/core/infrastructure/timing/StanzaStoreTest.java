package com.drabenex.crackme.core.infrastructure.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drabenex.crackme.core.connection.ConnectionEvents;
import com.drabenex.crackme.core.connection.event.ConnectionEvent;
import com.drabenex.crackme.core.connection.model.ConnectionOutcome;
import com.drabenex.crackme.core.connection.model.ConnectionSource;
import com.drabenex.crackme.core.connection.model.ConnectionStatus;
import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import standin.ChatServer;

/**
 * With no chat server listening, logging in reports the failed connection and leaves the user
 * disconnected, and tries again later, also after a logout and login while a try was waiting; a
 * server that refuses the token leaves the user disconnected too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StanzaStoreTest {

    @Test
    public void unreachableServerIsReportedAsError() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHost("127.0.0.1").setPort(port).setServiceName("127.0.0.1")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
        PublishSubject<ConnectionEvent> events = PublishSubject.create();
        TestObserver<ConnectionEvent> seen = events.test();
        List<String> statuses = new ArrayList<>();
        StanzaStore store = new StanzaStore(connection, events, Observable.never(), RuntimeEnvironment.getApplication(),
                new TimerImpl(), Observable.never(), new Log(statuses));

        store.login("7", "token");

        seen.awaitCount(1, TestObserver.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10));
        assertEquals(ConnectionEvent.ofError(null), seen.values().get(0));
        assertEquals("status", statuses.get(statuses.size() - 1));
        assertFalse(store.isConnected());

        // logged out and in again while the retry waits: the next error is retried all the same
        store.clear();
        store.login("7", "token");
        seen.awaitCount(3, TestObserver.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10));
        assertEquals(Collections.nCopies(3, ConnectionEvent.ofError(null)), seen.values());
        store.clear();
    }

    @Test
    public void aWrongTokenIsRefused() throws Exception {
        ChatServer server = ChatServer.start();
        server.addUser("7", "token", "Me");
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHost(server.host()).setPort(server.port()).setServiceName(server.host())
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
        PublishSubject<ConnectionEvent> events = PublishSubject.create();
        TestObserver<ConnectionEvent> seen = events.test();
        List<String> statuses = new ArrayList<>();
        StanzaStore store = new StanzaStore(connection, events, Observable.never(), RuntimeEnvironment.getApplication(),
                new TimerImpl(), Observable.never(), new Log(statuses));

        store.login("7", "not the token");

        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!seen.values().contains(ConnectionEvent.AUTHENTICATION_FAILED) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(seen.values().contains(ConnectionEvent.AUTHENTICATION_FAILED));
        assertEquals("outcome", statuses.get(statuses.size() - 1));
        assertFalse(store.isConnected());
        store.clear();
        server.stop();
    }

    private static final class Log implements ConnectionEvents {
        private final List<String> calls;

        Log(List<String> calls) {
            this.calls = calls;
        }

        @Override
        public void deliver(ConnectionSource link) {
            calls.add("source");
        }

        @Override
        public void logStatus(ConnectionStatus status) {
            calls.add("status");
        }

        @Override
        public void logOutcome(ConnectionOutcome status) {
            calls.add("outcome");
        }

        @Override
        public void deliver(ConnectionTimestamp timestamp) {
            calls.add("time");
        }
    }
}
