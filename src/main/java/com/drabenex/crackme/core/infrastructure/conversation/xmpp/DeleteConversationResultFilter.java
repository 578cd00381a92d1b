/*
 * Shared stateless filter that accepts only stanzas parsed into DeleteConversationResultIq. It
 * rejects any other class with the same element and namespace, including DeleteConversationIq.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

final class DeleteConversationResultFilter implements StanzaFilter {
    private static final DeleteConversationResultFilter instance = new DeleteConversationResultFilter();

    private DeleteConversationResultFilter() {
    }

    public static StanzaFilter getInstance() {
        return instance;
    }

    @Override
    public boolean accept(Stanza stanza) {
        return stanza instanceof DeleteConversationResultIq;
    }
}
