/*
 * Smack stanza listener that wraps each stanza it receives as a normal StanzaEvent and pushes it
 * into a PublishSubject it is given. getFilter supplies MessageTypeFilter.NORMAL, limiting it to
 * normal-type message stanzas when it is registered with that filter.
 */
package com.drabenex.crackme.core.infrastructure.messaging.stanza;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.iq2.ManagedStanzaListener;

import io.reactivex.subjects.PublishSubject;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class NormalPacketListener implements ManagedStanzaListener {

    private final PublishSubject<StanzaEvent> subject;

    public NormalPacketListener(PublishSubject<StanzaEvent> subject) {
        this.subject = subject;

    }

    public StanzaFilter getFilter() {
        return MessageTypeFilter.NORMAL;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // Locking the subject keeps onNext calls from running at once, which a PublishSubject does
        // not allow. The lock also serializes this listener with a ChatPacketListener that holds
        // the same subject.
        synchronized (subject) {
            subject.onNext(StanzaEvent.newNormal(packet));
        }
    }
}
