package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

import java.util.Map;

/**
 * Same keying as DeliveredConsumer: a receipt with a repeated getValue() overwrites the earlier
 * entry.
 */
final class ReadConsumer implements d_2<AckExtensionElement.ReadReceipt> {
    private final Map map;

    private ReadConsumer(Map map) {
        this.map = map;
    }

    public static d_2<AckExtensionElement.ReadReceipt> of(Map map) {
        return new ReadConsumer(map);
    }

    @Override
    public void accept(AckExtensionElement.ReadReceipt readReceipt) {
        map.put(readReceipt.getValue(), readReceipt.getKey());
    }
}
