/*
 * Accepts only stanzas parsed into HistoryIq, so HistoryResponseListener receives no other IQs.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

public class HistoryIqFilter implements StanzaFilter {

    @Override
    public boolean accept(Stanza packet) {
        return packet instanceof HistoryIq;
    }
}
