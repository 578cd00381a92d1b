/*
 * Takes the stanza out of a StanzaEvent and casts it to HistoryIq. start applies it only after
 * IsReadyPredicate, so a stanza of another class here throws ClassCastException and errors the
 * stream.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

final class HistoryExtractor implements io.reactivex.functions.Function {
    private static final HistoryExtractor instance = new HistoryExtractor();

    private HistoryExtractor() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object event) throws Exception {
        return (HistoryIq) ((StanzaEvent) event).getStanza();
    }
}
