/*
 * Per-attachment step of audio sending, bound to one builder and one outgoing Message.
 * AudioSendConsumer creates it once per message and feeds it each attachment.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.c.i.media.MediaItem;

import org.jivesoftware.smack.packet.Message;

final class AudioExtensionConsumer implements Consumer {
    private final Message message;
    private final MessageFactory.AudioMessageBuilder builder;

    private AudioExtensionConsumer(MessageFactory.AudioMessageBuilder builder, Message message) {
        this.builder = builder;
        this.message = message;
    }

    public static Consumer create(MessageFactory.AudioMessageBuilder builder, Message message) {
        return new AudioExtensionConsumer(builder, message);
    }

    @Override
    public void accept(Object o) {
        // A non-MediaItem here, or a non-AudioItem inside addExtension, fails with
        // ClassCastException.
        builder.addExtension(message,(MediaItem) o);
    }
}
