/*
 * Carries Smack stanza delivery into Rx: handle pushes each SyncIq it receives onto one
 * PublishSubject, and getStream exposes that subject. Every subscriber sees the same IQs, but only
 * those that arrive after it subscribes.
 */
package com.drabenex.crackme.core.infrastructure.contactsync;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import io.reactivex.Observable;

import org.jivesoftware.smack.filter.StanzaFilter;

public class SyncStanzaListener extends AbstractStanzaHandler<SyncIq> {
    private io.reactivex.subjects.PublishSubject<SyncIq> subject = io.reactivex.subjects.PublishSubject.create();

    public SyncStanzaListener(IqSender session) {
        super(session);
    }

    public Observable<SyncIq> getStream() {
        return subject;
    }

    @Override
    protected void handle(SyncIq iq) {
        subject.onNext(iq);
    }

    /**
     * Returns a new filter on each call; ContactSyncService registers it together with this
     * listener.
     */
    public StanzaFilter createFilter() {
        return new ResultIqFilter();
    }
}
