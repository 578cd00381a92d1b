package com.drabenex.crackme.core.infrastructure.timing;

import android.content.Context;
import android.net.NetworkInfo;

import com.drabenex.crackme.core.connection.ConnectionEvents;
import com.drabenex.crackme.core.connection.event.ConnectionEvent;
import com.drabenex.crackme.core.connection.model.ConnectionOutcome;
import com.drabenex.crackme.core.connection.model.ConnectionSource;
import com.drabenex.crackme.core.connection.model.ConnectionStatus;
import com.drabenex.crackme.core.connection.model.ConnectionTimestamp;
import com.drabenex.crackme.core.util.Fibonacci;
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

/**
 * The XMPP connection manager: connects and logs the user in, reports each step as a
 * ConnectionEvent and to the host's ConnectionEvents, and reconnects with a Fibonacci back-off
 * (in seconds) after an error, and when the network or the internet comes back.
 */
public class StanzaStore {

    private final AbstractXMPPConnection connection;
    private final Subject<ConnectionEvent> events;
    private final Observable<Boolean> status;
    private final Context context;
    private final Timer timer;
    private final Observable<Connectivity> network;
    private final ConnectionEvents log;
    private final Fibonacci backOff = new Fibonacci();
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private String user;
    private String password;
    private boolean retryScheduled;

    public StanzaStore(AbstractXMPPConnection connection, Subject<ConnectionEvent> events,
                       Observable<Boolean> status, Context context, Timer timer,
                       Observable<Connectivity> network, ConnectionEvents log) {
        this.connection = connection;
        this.events = events;
        this.status = status;
        this.context = context;
        this.timer = timer;
        this.network = network;
        this.log = log;
        backOff.reset();
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection xmppConnection) {
                events.onNext(ConnectionEvent.CONNECTED);
            }

            @Override
            public void authenticated(XMPPConnection xmppConnection, boolean resumed) {
                events.onNext(ConnectionEvent.AUTHENTICATED);
            }

            @Override
            public void connectionClosed() {
                events.onNext(ConnectionEvent.DISCONNECTED);
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                events.onNext(ConnectionEvent.ofClosedWithError(e));
                scheduleRetry();
            }

            @Override
            public void reconnectionSuccessful() {
                events.onNext(ConnectionEvent.RECONNECTED);
            }

            @Override
            public void reconnectingIn(int seconds) {
            }

            @Override
            public void reconnectionFailed(Exception e) {
                events.onNext(ConnectionEvent.ofError(e));
            }
        });
    }

    /**
     * Logs in as the given user, then keeps the session up while the network and the internet
     * come and go.
     */
    public synchronized void login(String user, String password) {
        this.user = user;
        this.password = password;
        subscriptions.clear();
        retryScheduled = false;
        subscriptions.add(status.subscribeOn(Schedulers.io()).subscribe(BooleanConsumer.create(this), error -> { }));
        subscriptions.add(network.subscribeOn(Schedulers.io()).subscribe(EventConsumer.create(this), error -> { }));
        Schedulers.io().scheduleDirect(this::connectAndLogin);
    }

    /**
     * Logs in again when the user or the password changed.
     */
    public synchronized void updateUser(String user, String password) {
        if (user.equals(this.user) && password.equals(this.password)) {
            return;
        }
        connection.disconnect();
        login(user, password);
    }

    public boolean isConnected() {
        return connection.isConnected() && connection.isAuthenticated();
    }

    /**
     * Logs out: no reconnection is tried after this.
     */
    public synchronized void clear() {
        user = null;
        password = null;
        subscriptions.clear();
        connection.disconnect();
    }

    public static void onBoolean(StanzaStore owner, Boolean internet) {
        if (Boolean.TRUE.equals(internet)) {
            owner.connectAndLogin();
        }
    }

    public static void onEvent(StanzaStore owner, Connectivity connectivity) {
        if (connectivity.getState() == NetworkInfo.State.CONNECTED) {
            owner.connectAndLogin();
        }
    }

    public static void onLong(StanzaStore owner, Long tick) {
        synchronized (owner) {
            owner.retryScheduled = false;
        }
        owner.connectAndLogin();
    }

    synchronized void connectAndLogin() {
        if (user == null || isConnected()) {
            return;
        }
        timer.reset();
        log.deliver(ConnectionSource.client());
        log.deliver(ConnectionTimestamp.fromMillis(System.currentTimeMillis()));
        try {
            if (!connection.isConnected()) {
                connection.connect();
            }
            log.logStatus(ConnectionStatus.success());
        } catch (Exception e) {
            log.logStatus(ConnectionStatus.failure(e.getMessage()));
            events.onNext(ConnectionEvent.ofError(e));
            scheduleRetry();
            return;
        }
        try {
            connection.login(user, password);
            backOff.reset();
            log.logOutcome(ConnectionOutcome.success());
        } catch (Exception e) {
            log.logOutcome(ConnectionOutcome.failure(e.getMessage()));
            events.onNext(ConnectionEvent.AUTHENTICATION_FAILED);
        }
    }

    private synchronized void scheduleRetry() {
        if (user == null || retryScheduled) {
            return;
        }
        retryScheduled = true;
        subscriptions.add(Observable.timer(backOff.next(), TimeUnit.SECONDS, Schedulers.io())
                .subscribe(LongConsumer.create(this)));
    }
}
