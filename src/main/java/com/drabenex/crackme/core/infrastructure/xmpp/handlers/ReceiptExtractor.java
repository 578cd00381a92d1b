package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.reactivex.functions.Function;

/**
 * Declares throws Exception because any exception from extractReceipts propagates unchanged.
 */
final class ReceiptExtractor implements Function<StanzaEvent, Object> {

    private static final ReceiptExtractor INSTANCE = new ReceiptExtractor();

    private ReceiptExtractor() { /* NOP */ }

    public static Function<StanzaEvent, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(StanzaEvent stanzaEvent) throws Exception {
        return SmackMessageService.extractReceipts(stanzaEvent);
    }
}
