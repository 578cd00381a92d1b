/*
 * Runs a periodic sync exchange over an XMPP connection and turns the replies into Rx streams.
 * Each clock tick stores the time in SessionConfig and sends a get-type SyncIq carrying it. start
 * registers the reply parser and the listener, then attaches two pipelines to the listener's one
 * stream, so every received SyncIq reaches both. start must run before replies arrive, since a
 * PublishSubject drops items sent before anyone subscribes.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.clock.ClockListener;
import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.provider.ProviderManager;

public class ContactSyncService implements ClockListener {
    private final SyncStanzaListener syncListener;
    private final io.reactivex.subjects.PublishSubject<String> tokenSubject;
    private final AbstractXMPPConnection connection;
    private final IqSender session;
    private final io.reactivex.subjects.PublishSubject<StanzaEvent> updatesSubject;

    public ContactSyncService(SyncStanzaListener syncListener, io.reactivex.subjects.PublishSubject<String> tokenSubject, AbstractXMPPConnection connection, IqSender session, io.reactivex.subjects.PublishSubject<StanzaEvent> updatesSubject) {
        this.syncListener = syncListener;
        this.tokenSubject = tokenSubject;
        this.connection = connection;
        this.session = session;
        this.updatesSubject = updatesSubject;
    }

    @Override
    public void start() {
        // Registered in Smack's global ProviderManager, so replies in this namespace are parsed
        // into SyncIq objects that the listener's filter accepts.
        ProviderManager.addIQProvider("query", "drabenex:iq:sync", new SyncIqProvider());
        connection.addAsyncStanzaListener(syncListener, syncListener.createFilter());
        // Only tokens equal to "ok" pass, and each one becomes one sync-ok StanzaEvent in
        // updatesSubject.
        syncListener.getStream().map(SyncResultExtractor.getInstance()).filter(SyncIdMatcher.matching("ok")).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ExecuteSyncFunction.getInstance()).subscribe(updatesSubject);
        syncListener.getStream().map(SyncPayloadExtractor.getInstance()).subscribe(tokenSubject);
    }

    @Override
    public void onTick(long now) {
        // The time is stored before sending, so it stays recorded even if send throws.
        SessionConfig.setLastSyncTime(now);
        session.send(SyncIq.ofDate(now));
    }
}
