/*
 * Fills a caller-owned map with one entry per receipt, using the receipt's value as the key and
 * its key as the entry.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

import java.util.Map;

final class DeliveredConsumer implements Consumer<AckExtensionElement.ReadReceipt> {
    private final Map map;

    private DeliveredConsumer(Map map) {
        this.map = map;
    }

    public static Consumer<AckExtensionElement.ReadReceipt> of(Map map) {
        return new DeliveredConsumer(map);
    }

    @Override
    public void accept(AckExtensionElement.ReadReceipt readReceipt) {
        // Keyed by value, so two receipts with the same value leave only the later one. The map is
        // raw, so its types are unchecked.
        map.put(readReceipt.getValue(), readReceipt.getKey());
    }
}
