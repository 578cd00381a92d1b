package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.infrastructure.stanza.StanzaEvent;

import io.b.d.g_2;

/**
 * Declares throws Exception because any exception from extractReceipts propagates unchanged.
 */
final class ReceiptExtractor implements g_2<StanzaEvent, Object> {

    private static final ReceiptExtractor INSTANCE = new ReceiptExtractor();

    private ReceiptExtractor() { /* NOP */ }

    public static g_2<StanzaEvent, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(StanzaEvent stanzaEvent) throws Exception {
        return SmackMessageService.extractReceipts(stanzaEvent);
    }
}
