/*
 * Turns an incoming Smack message that carries the ack extension into a MediaItem. toAckMessage
 * reads the ids from the extension and builds two maps. One map comes from the received receipts
 * and the other from the read receipts, and each is filled by its own consumer writing into a
 * fresh HashMap.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;

public class AckMapper {

    static MediaItem toAckMessage(Message message) {
        // The cast assumes the message carries an extension under this namespace that was parsed
        // into an AckExtensionElement.
        AckExtensionElement ack = (AckExtensionElement) message.getExtension("com:drabenex:ack");

        String id = ack.getMessageId();
        // A missing thread id becomes the empty string rather than null.
        String trackingId = ack.getThreadId().orElse("");
        String receiver = ack.getReceiverId();
        Map<String, String> read = readMap(ack);
        Map<String, String> delivered = deliveredMap(ack);
        return new MediaItem(id, trackingId, receiver, read, delivered, Optional.ofNullable(ack.getRecipient()));
    }

    /**
     * Built from getReceipts, not getReadReceipts. DeliveredConsumer keys each entry by the
     * receipt's value, so a repeated value keeps only the last receipt.
     */
    private static Map<String, String> deliveredMap(AckExtensionElement ack) {
        HashMap<String, String> delivered = new HashMap<String, String>();
        Iterable<AckExtensionElement.ReadReceipt> receipts = ack.getReceipts();
        Stream.of(receipts).forEach(DeliveredConsumer.of(delivered));
        return delivered;
    }

    private static Map<String, String> readMap(AckExtensionElement ack) {
        HashMap<String, String> read = new HashMap<String, String>();
        Iterable<AckExtensionElement.ReadReceipt> readReceipts = ack.getReadReceipts();
        Stream.of(readReceipts).forEach(ReadConsumer.of(read));
        return read;
    }
}
