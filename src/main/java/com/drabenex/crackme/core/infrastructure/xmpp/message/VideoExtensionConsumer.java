/*
 * Per-attachment step of video sending, bound to one builder and one outgoing Message.
 * VideoSendConsumer creates it once per message and feeds it each attachment.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.c.i.media.MediaItem;

import org.jivesoftware.smack.packet.Message;

final class VideoExtensionConsumer implements Consumer {
    private final Message message;
    private final MessageFactory.VideoMessageBuilder builder;

    private VideoExtensionConsumer(MessageFactory.VideoMessageBuilder builder, Message message) {
        this.builder = builder;
        this.message = message;
    }

    public static Consumer create(MessageFactory.VideoMessageBuilder builder, Message message) {
        return new VideoExtensionConsumer(builder, message);
    }

    @Override
    public void accept(Object o) {
        // A non-MediaItem here, or a non-VideoItem inside addExtension, fails with
        // ClassCastException.
        builder.addExtension(message,(MediaItem) o);
    }
}
