/*
 * Smack stanza listener that wraps each stanza it receives as a new-message StanzaEvent and pushes
 * it into a PublishSubject it is given. getFilter supplies MessageTypeFilter.CHAT, limiting it to
 * chat-type message stanzas when it is registered with that filter. Delivery is serialized by
 * locking the subject object.
 */
package com.drabenex.crackme.core.infrastructure.messaging.stanza;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;
import com.drabenex.crackme.core.infrastructure.iq2.ManagedStanzaListener;

import io.reactivex.subjects.PublishSubject;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class ChatPacketListener implements ManagedStanzaListener {

    /**
     * The lock is taken on the subject object itself. Any other listener that holds the same
     * subject and locks it, as NormalPacketListener does, is therefore serialized with this one.
     */
    private final PublishSubject<StanzaEvent> subject;

    public ChatPacketListener(PublishSubject<StanzaEvent> subject) {
        this.subject = subject;
    }

    public StanzaFilter getFilter() {
        // The filter is not applied here; it only takes effect if the listener is registered
        // together with it.
        return MessageTypeFilter.CHAT;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // Stanzas come on several threads at once; the subject takes one at a time.
        synchronized (subject) {
            subject.onNext(StanzaEvent.newMessage(packet));
        }
    }
}
