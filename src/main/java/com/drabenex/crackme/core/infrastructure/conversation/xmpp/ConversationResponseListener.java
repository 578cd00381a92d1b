package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.iq.IqSender;
import com.drabenex.crackme.core.infrastructure.iq2.AbstractStanzaHandler;

import org.jivesoftware.smack.filter.StanzaFilter;

/**
 * Republishes every handled ConversationIq to the object returned by getResponses.
 */
public class ConversationResponseListener extends AbstractStanzaHandler<ConversationIq> {
    private io.b.j.a_2<ConversationIq> subject = io.b.j.a_2.b();

    public ConversationResponseListener(IqSender context) {
        super(context);
    }

    public io.b.o<ConversationIq> getResponses() {
        return subject;
    }

    @Override
    protected void onResponse(ConversationIq conversationIq) {
        subject.a_(conversationIq);
    }

    /**
     * Returns a new filter on each call; it accepts every ConversationIq subtype.
     */
    public StanzaFilter getFilter() {
        return new ConversationIqFilter();
    }
}
