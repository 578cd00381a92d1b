package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.c.a.f_2;
import com.c.a.g_2;
import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;

public class AckMapper {

    /**
     * If the message has no extension in this namespace, getMessageId throws NullPointerException.
     */
    static MediaItem toAckMessage(Message message) {
        AckExtensionElement ack = (AckExtensionElement) message.getExtension("com:drabenex:ack");

        String id = ack.getMessageId();
        String trackingId = ack.getThreadId().c("");
        String receiver = ack.getReceiverId();
        Map<String, String> read = readMap(ack);
        Map<String, String> delivered = deliveredMap(ack);
        return new MediaItem(id, trackingId, receiver, read, delivered, f_2.b(ack.getRecipient()));
    }

    /**
     * Map keyed by each receipt's getValue(). A receipt with a repeated value overwrites the
     * earlier one.
     */
    private static Map<String, String> deliveredMap(AckExtensionElement ack) {
        HashMap<String, String> delivered = new HashMap<String, String>();
        Iterable<AckExtensionElement.ReadReceipt> receipts = ack.getReceipts();
        g_2.a(receipts).a(DeliveredConsumer.of(delivered));
        return delivered;
    }

    /**
     * Same keying as deliveredMap, but built from the read receipts.
     */
    private static Map<String, String> readMap(AckExtensionElement ack) {
        HashMap<String, String> read = new HashMap<String, String>();
        Iterable<AckExtensionElement.ReadReceipt> readReceipts = ack.getReadReceipts();
        g_2.a(readReceipts).a(ReadConsumer.of(read));
        return read;
    }
}
