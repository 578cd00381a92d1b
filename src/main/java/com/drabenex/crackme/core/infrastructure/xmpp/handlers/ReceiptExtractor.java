/*
 * Stateless function that pulls the stanza out of a StanzaEvent as a Smack Message.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.reactivex.functions.Function;

import org.jivesoftware.smack.packet.Message;

final class ReceiptExtractor implements Function<StanzaEvent, Message> {

    private static final ReceiptExtractor INSTANCE = new ReceiptExtractor();

    private ReceiptExtractor() { /* NOP */ }

    public static Function<StanzaEvent, Message> getInstance() {
        return INSTANCE;
    }

    @Override
    public Message apply(StanzaEvent stanzaEvent) throws Exception {
        // The cast throws ClassCastException for any other stanza type, so only message events may
        // reach this step.
        return (Message) stanzaEvent.getStanza();
    }
}
