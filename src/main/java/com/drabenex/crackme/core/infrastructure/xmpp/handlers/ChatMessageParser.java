/*
 * Turns one incoming Smack chat Message into a Message2 by reading the custom sender, ack and
 * media extensions and passing the derived fields to MessageBuilder. Each helper looks the stanza
 * up on its own. The ack receiver id serves as both delivery and creation time, while the status
 * and the local-read flag also come from the ack extension. The stanza must have a from address
 * and a sender extension, or parsing throws NullPointerException.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.media2.MediaItem;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageBuilder;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AckExtensionElement;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.SenderExtensionElement;

/**
 * Converts an incoming chat stanza into a Message2.
 */
public class ChatMessageParser {

    static Message2 toChatMessage(Message stanza) {
        String senderId = senderId(stanza);
        String conversationId = localPart(stanza.getFrom());
        long ackId = ackId(stanza);
        int ackStatus = ackStatus(stanza);
        String messageType = messageType(stanza);
        // Type and attachments are derived separately, so a stanza with both image and audio
        // extensions is typed "image" but still gets two attachments.
        return new MessageBuilder()
            .withBody(stanza.getBody())
            .withConversationId(conversationId)
            .withId(stanza.getStanzaId())
            .withType(messageType)
            .withSender(senderId)
            .withAttachments(MediaExtensionParser.parseMedia(stanza))
            .withDeliveredAt(ackId)
            .withCreatedAt(ackId)
            .withUpdatedAt(resolveTimestamp(stanza))
            .withStatus(ackStatus)
            .withLocalRead(shouldStore(stanza, senderId))
            .build();
    }

    // Read date first, then received date, else the value carried by the ack extension.
    private static long resolveTimestamp(Message stanza) {
        // Videos are checked before audios. With no ack extension, or an ack mapping with neither,
        // the result is ackId, which is 0 when the ack is absent: receiver "1700" and no media
        // gives 1700.
        if (stanza.hasExtension("com:drabenex:ack")) {
            MediaItem ack = AckMapper.toAckMessage(stanza);
            if (ack.hasVideos()) {
                return ack.getVideoSizeTotal();
            } else if (ack.hasAudios()) {
                return ack.getAudioSizeTotal();
            } else {
                return ackId(stanza);
            }
        } else {
            return ackId(stanza);
        }
    }

    // True when the current user is among the ack receipts or sent the message.
    private static boolean shouldStore(Message stanza, String senderId) {
        final AckExtensionElement ackExtensionElement = (AckExtensionElement) stanza.getExtension("com:drabenex:ack");
        // With no ack extension the Optional is empty, and only the sender comparison decides the
        // result.
        final com.annimon.stream.Optional values = ackExtensionElement != null ? com.annimon.stream.Stream.of(ackExtensionElement.getReadReceipts()).map(AckValueFunction.getInstance()).filter(IsOwnSenderPredicate.getInstance()).findFirst() : com.annimon.stream.Optional.empty();
        return values.isPresent() || senderId.equals(SessionConfig.getUserId());
    }

    private static String messageType(Message stanza) {
        // Location outranks every media extension and yields "unknown"; image, audio and video
        // follow in that order, and a stanza with none of them is "text".
        if (hasLocationExtension(stanza)) {
            return "unknown";
        } else if (stanza.hasExtension("com:drabenex:image")) {
            return "image";
        } else if (stanza.hasExtension("com:drabenex:audio")) {
            return "audio";
        } else if (stanza.hasExtension("com:drabenex:video")) {
            return "video";
        } else {
            return "text";
        }
    }

    private static boolean hasLocationExtension(Message stanza) {
        return stanza.hasExtension("com:drabenex:location");
    }

    private static int ackStatus(Message stanza) {
        AckExtensionElement ackPacketExtension = (AckExtensionElement) stanza.getExtension("com:drabenex:ack");
        // Status 0 means no ack extension, 2 means at least one read receipt, and 1 means the ack
        // has an empty receipt list.
        if (ackPacketExtension == null) {
            return 0;
        } else if (!ackPacketExtension.getReadReceipts().isEmpty()) {
            return 2;
        } else {
            return 1;
        }
    }

    private static long ackId(Message stanza) {
        AckExtensionElement ackPacketExtension = (AckExtensionElement) stanza.getExtension("com:drabenex:ack");
        // The receiver id must be a decimal long: "1700" gives 1700 and a non-numeric value throws
        // NumberFormatException. A missing extension or a null id gives 0.
        return (ackPacketExtension == null || ackPacketExtension.getReceiverId() == null) ? 0 : Long.parseLong(ackPacketExtension.getReceiverId());
    }

    private static String senderId(Message stanza) {
        SenderExtensionElement senderPacketExtension = (SenderExtensionElement) stanza.getExtension("com:drabenex:sender");
        return senderPacketExtension.getSender();
    }

    private static String localPart(final String jidFrom) {
        // Keeps the text before the first "@": "abc@host/res" gives "abc", and an address with no
        // "@" is returned whole.
        return jidFrom.split("@")[0];
    }
}
