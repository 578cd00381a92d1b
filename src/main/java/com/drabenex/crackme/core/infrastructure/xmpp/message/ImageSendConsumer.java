package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.c.a.a.d_2;
import com.c.a.g_2;
import com.drabenex.crackme.core.domain.message.ChatMessage;

import org.jivesoftware.smack.packet.Message;

/**
 * Action that ImageMessageBuilder passes to buildMessage. It pairs the chat message's attachments
 * with an ImageExtensionConsumer for the outgoing Message.
 */
final class ImageSendConsumer implements d_2 {

    private final ChatMessage chatMessage;
    private final MessageFactory.ImageMessageBuilder builder;

    private ImageSendConsumer(MessageFactory.ImageMessageBuilder builder, ChatMessage chatMessage) {
        this.builder = builder;
        this.chatMessage = chatMessage;
    }

    public static d_2 create(MessageFactory.ImageMessageBuilder builder, ChatMessage chatMessage) {
        return new ImageSendConsumer(builder, chatMessage);
    }

    /**
     * The argument must be a Smack Message. Any other type fails the cast with ClassCastException.
     */
    @Override
    public void accept(Object o) {
        g_2.a(chatMessage.getAttachments())
                .a(ImageExtensionConsumer.create(builder, (Message) o));
    }
}
