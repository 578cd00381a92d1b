/*
 * Receives incoming ConversationIq stanzas on the connection and republishes each one through a
 * PublishSubject, which ConversationXmppService.start subscribes to in order to build
 * conversations. A PublishSubject replays nothing, so stanzas handled before that subscription are
 * lost.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import org.jivesoftware.smack.filter.StanzaFilter;

public class ConversationResponseListener extends AbstractStanzaHandler<ConversationIq> {
    private io.reactivex.subjects.PublishSubject<ConversationIq> subject = io.reactivex.subjects.PublishSubject.create();

    public ConversationResponseListener(IqSender context) {
        super(context);
    }

    public io.reactivex.Observable<ConversationIq> getResponses() {
        return subject;
    }

    @Override
    protected void handle(ConversationIq conversationIq) {
        subject.onNext(conversationIq);
    }

    /**
     * Returns a new filter on each call. start registers the listener with it.
     */
    public StanzaFilter getFilter() {
        return new ConversationIqFilter();
    }
}
