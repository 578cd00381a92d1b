/*
 * Writes each read receipt into a caller-owned map, with the receipt's value as the key and its
 * key as the mapped entry.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

import java.util.Map;

final class ReadConsumer implements Consumer<AckExtensionElement.ReadReceipt> {
    private final Map map;

    private ReadConsumer(Map map) {
        this.map = map;
    }

    public static Consumer<AckExtensionElement.ReadReceipt> of(Map map) {
        return new ReadConsumer(map);
    }

    @Override
    public void accept(AckExtensionElement.ReadReceipt readReceipt) {
        // A repeated value overwrites the earlier entry, so the last receipt wins.
        map.put(readReceipt.getValue(), readReceipt.getKey());
    }
}
