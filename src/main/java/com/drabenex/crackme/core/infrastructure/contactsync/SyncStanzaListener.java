package com.drabenex.crackme.core.infrastructure.contactsync;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import io.b.o;

import org.jivesoftware.smack.filter.StanzaFilter;

public class SyncStanzaListener extends AbstractStanzaHandler<SyncIq> {
    private io.b.j.a_2<SyncIq> subject = io.b.j.a_2.b();

    public SyncStanzaListener(IqSender session) {
        super(session);
    }

    /**
     * Both pipelines in ContactSyncService.start read this same subject.
     */
    public o<SyncIq> getStream() {
        return subject;
    }

    @Override
    protected void handle(SyncIq iq) {
        subject.a_(iq);
    }

    /**
     * Returns a new ResultIqFilter on each call.
     */
    public StanzaFilter createFilter() {
        return new ResultIqFilter();
    }
}
