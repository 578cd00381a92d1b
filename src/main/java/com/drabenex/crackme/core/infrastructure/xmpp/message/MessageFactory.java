/*
 * Converts a Message2 into a Smack chat Message. toMessage picks one of four shared builders by
 * the type string, and each builder calls buildMessage with a type-specific consumer. buildMessage
 * creates the addressed stanza and copies the id, then the consumer fills it: text sets the body,
 * while image, audio and video add one extension per attachment through the builder's
 * addExtension.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.c.i.media.AudioItem;
import com.drabenex.crackme.core.c.i.media.ImageItem;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.c.i.media.VideoItem;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.AudioExtensionElement;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.ImageExtensionElement;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.VideoExtensionElement;

import org.jivesoftware.smack.packet.Message;

/**
 * Turns a Message2 into a Smack chat Message addressed to the conversation's JID. The builder
 * is chosen by message type.
 */
public class MessageFactory {

    /**
     * Stateless, so one instance of each is shared across all calls.
     */
    private static final TextMessageBuilder TEXT_BUILDER = new TextMessageBuilder();
    private static final ImageMessageBuilder IMAGE_BUILDER = new ImageMessageBuilder();
    private static final AudioMessageBuilder AUDIO_BUILDER = new AudioMessageBuilder();
    private static final VideoMessageBuilder VIDEO_BUILDER = new VideoMessageBuilder();

    /**
     * Package-level entry to JID formatting: conversation id c1 becomes c1@ followed by the value
     * of ServerConfig.getApiKey().
     */
    static String toJid(String id) {
        return formatJid(id);
    }

    public static Message toMessage(Message2 message) {
        Function<Message2, Message> builder = getBuilder(message.getType());
        return builder.apply(message);
    }

    private static Function<Message2, Message> getBuilder(String messageType) {
        // A switch on a String compares with equals, so matching is case-sensitive, and a null
        // type throws NullPointerException before any case is tried.
        switch (messageType) {

            case "text":
                return TEXT_BUILDER;

            case "image":
                return IMAGE_BUILDER;

            case "audio":
                return AUDIO_BUILDER;

            case "video":
                return VIDEO_BUILDER;


            // Any other type, for example Text or file, throws, so toMessage never returns null.
            default:
                throw new IllegalArgumentException("Try to parse unknown message type");
        }
    }

    private static String formatJid(String id) {
        // The domain part is the API key from ServerConfig, fetched again on every call.
        return String.format("%s@%s", id, ServerConfig.getApiKey());
    }

    static class VideoMessageBuilder extends BaseMessageBuilder {

        private VideoMessageBuilder() {
        }

        @Override
        public Message build(Message2 chatMessage) {
            return buildMessage(chatMessage, VideoSendConsumer.create(this, chatMessage));
        }

        void addExtension(Message message, MediaItem attachedFile) {
            // The title becomes the url and the caption fills the orientation field; format is
            // always mp4, and length is the duration as text, so duration 12 gives 12.
            VideoItem videoAttachedFile = (VideoItem) attachedFile;
            message.addExtension(new VideoExtensionElement(attachedFile.getTitle(),
                    "mp4",
                    videoAttachedFile.getCaption(),
                    videoAttachedFile.getPreview(),
                    String.valueOf(videoAttachedFile.getDuration())));
        }
    }

    static class AudioMessageBuilder extends BaseMessageBuilder {

        private AudioMessageBuilder() {
        }

        @Override
        public Message build(Message2 chatMessage) {
            return buildMessage(chatMessage, AudioSendConsumer.create(this, chatMessage));
        }

        void addExtension(Message message, MediaItem attachedFile) {
            AudioItem audioAttachedFile = (AudioItem) attachedFile;
            // The title becomes the url, format is always m4a and length is the duration as text.
            message.addExtension(new AudioExtensionElement(attachedFile.getTitle(),
                    "m4a",
                    String.valueOf(audioAttachedFile.getDuration())));

        }
    }

    static class ImageMessageBuilder extends BaseMessageBuilder {

        private ImageMessageBuilder() {
        }

        @Override
        public Message build(Message2 chatMessage) {
            return buildMessage(chatMessage, ImageSendConsumer.create(this, chatMessage));
        }

        void addExtension(Message message, MediaItem attachedFile) {
            ImageItem imageAttachedFile = (ImageItem) attachedFile;
            // The title becomes the url and the caption fills the orientation field; format is
            // always jpg and no length is sent.
            message.addExtension(new ImageExtensionElement(attachedFile.getTitle(),
                    "jpg",
                    imageAttachedFile.getCaption(),
                    imageAttachedFile.getPreview()));
        }
    }

    static class TextMessageBuilder extends BaseMessageBuilder {

        private TextMessageBuilder() {
        }

        @Override
        public Message build(Message2 chatMessage) {
            // Text messages get only a body, taken from Message2, and no extension.
            return buildMessage(chatMessage,
                    TextSendConsumer.create(chatMessage));
        }
    }

    /**
     * Adapts the builders to the Function that toMessage applies; apply only forwards to build.
     */
    private abstract static class BaseMessageBuilder implements Function<Message2, Message> {

        @Override
        public Message apply(Message2 chatMessage) {
            return build(chatMessage);
        }

        abstract Message build(Message2 chatMessage);

        Message buildMessage(Message2 chatMessage, Consumer<Message> action) {

            // Every stanza has type chat and is addressed through toJid to the conversation id.
            Message message = new Message(toJid(chatMessage.getConversationId()), Message.Type.chat);

            // The stanza id equals the Message2 id, so the sent stanza and the local message
            // share one identifier.
            message.setStanzaId(chatMessage.getId());
            // Runs after the id is set, so the consumer fills a fully addressed stanza; it changes
            // message in place, and that same object is returned.
            action.accept(message);

            return message;
        }
    }


}
