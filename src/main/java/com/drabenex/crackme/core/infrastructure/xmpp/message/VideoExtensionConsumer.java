package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

import org.jivesoftware.smack.packet.Message;

/**
 * Adds the video extension for one attachment to the outgoing message fixed at creation, using the
 * shared builder.
 */
final class VideoExtensionConsumer implements d_2 {
    private final Message message;
    private final MessageFactory.VideoMessageBuilder builder;

    private VideoExtensionConsumer(MessageFactory.VideoMessageBuilder builder, Message message) {
        this.builder = builder;
        this.message = message;
    }

    public static d_2 create(MessageFactory.VideoMessageBuilder builder, Message message) {
        return new VideoExtensionConsumer(builder, message);
    }

    /**
     * The argument must be a MediaItem, and addExtension further requires it to be a VideoItem.
     */
    @Override
    public void accept(Object o) {
        builder.addExtension(message,(MediaItem) o);
    }
}
