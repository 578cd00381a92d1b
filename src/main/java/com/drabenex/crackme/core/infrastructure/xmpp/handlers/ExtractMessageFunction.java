/*
 * Stateless singleton RxJava mapping function that unwraps the stanza from a StanzaEvent and casts
 * it to a Smack Message. SmackMessageService applies it right after IsAvailablePredicate has kept
 * only message events.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

final class ExtractMessageFunction implements io.reactivex.functions.Function {

    private static final ExtractMessageFunction INSTANCE = new ExtractMessageFunction();

    private ExtractMessageFunction() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object input) throws Exception {
        return (Message) ((StanzaEvent) input).getStanza();
    }
}
