/*
 * Passes only stanzas parsed into ConversationIq, so ConversationResponseListener sees
 * conversation stanzas and nothing else.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class ConversationIqFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza packet) {
        return packet instanceof ConversationIq;
    }
}
