/*
 * Accepts any stanza that carries an extension in the chat-state namespace. The check uses the
 * namespace alone, not the element name.
 */
package com.drabenex.crackme.core.infrastructure.stanza.chatstate;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;

class ChatStateFilter implements StanzaFilter {

    private static final String CHATSTATE_EXTENSION_NAMESPACE = "http://jabber.org/protocol/chatstates";

    @Override
    public boolean accept(Stanza stanza) {
        return stanza.hasExtension(CHATSTATE_EXTENSION_NAMESPACE);
    }
}
