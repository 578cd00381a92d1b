package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

/**
 * The cast throws ClassCastException for a stanza that is not a message, so IsAvailablePredicate
 * must come first.
 */
final class ExtractMessageFunction implements io.b.d.g_2 {

    private static final ExtractMessageFunction INSTANCE = new ExtractMessageFunction();

    private ExtractMessageFunction() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) throws Exception {
        return (Message) ((StanzaEvent) input).getStanza();
    }
}
