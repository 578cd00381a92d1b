/*
 * Per-attachment step of image sending, bound to one builder and one outgoing Message.
 * ImageSendConsumer creates it once per message and feeds it each attachment.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.c.i.media.MediaItem;

import org.jivesoftware.smack.packet.Message;

final class ImageExtensionConsumer implements Consumer {
    private final Message message;
    private final MessageFactory.ImageMessageBuilder builder;

    private ImageExtensionConsumer(MessageFactory.ImageMessageBuilder builder, Message message) {
        this.builder = builder;
        this.message = message;
    }

    public static Consumer create(MessageFactory.ImageMessageBuilder builder, Message message) {
        return new ImageExtensionConsumer(builder, message);
    }

    @Override
    public void accept(Object o) {
        // A non-MediaItem here, or a non-ImageItem inside addExtension, fails with
        // ClassCastException.
        builder.addExtension(message, (MediaItem) o);
    }
}
