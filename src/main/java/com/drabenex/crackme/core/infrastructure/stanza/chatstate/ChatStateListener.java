/*
 * Republishes chat-state stanzas as Message objects on an RxJava subject. getFilter supplies the
 * filter to register this listener with, and getMessages exposes the stream.
 */
package com.drabenex.crackme.core.infrastructure.stanza.chatstate;

import com.drabenex.crackme.core.infrastructure.iq2.ManagedStanzaListener;

import io.reactivex.Observable;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public class ChatStateListener implements ManagedStanzaListener {
    /**
     * A PublishSubject, so messages arriving before anyone subscribes are dropped.
     */
    private io.reactivex.subjects.PublishSubject<Message> subject = io.reactivex.subjects.PublishSubject.create();

    public Observable<Message> getMessages() {
        return subject;
    }

    public StanzaFilter getFilter() {
        // Returns a new filter on every call; it holds no state, so any instance behaves the same.
        return new ChatStateFilter();
    }

    @Override
    public void processPacket(Stanza packet) {
        // The cast relies on only Message stanzas reaching this listener.
        subject.onNext((Message) packet);
    }
}
