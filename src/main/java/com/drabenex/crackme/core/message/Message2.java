/*
 * Chat message model whose package-private fields are filled either by MessageBuilder.build or by
 * the static factories for text, image, audio and video. Each factory generates a fresh ID, stamps
 * createdAt and updatedAt with one shared time, sets status 0 and marks the message read locally.
 * Media queries look only at the first attachment's media type. Equality and hashing use the ID
 * alone, so two objects with the same ID are equal even when their contents differ.
 */
package com.drabenex.crackme.core.message;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.util.IdGenerator;
import com.drabenex.crackme.core.c.i.media.AudioItem;
import com.drabenex.crackme.core.c.i.media.ImageItem;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.c.i.media.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Message2 {

    /**
     * Package-private so MessageBuilder, in the same package, can assign the fields directly.
     */
    String body;
    String id;
    String conversationId;
    long createdAt;
    long deliveredAt;
    String sender;
    int status;
    boolean localRead;
    long updatedAt;
    String type;
    /**
     * Starts as an empty ArrayList. build adds into this list, while each media factory replaces
     * it with a singleton list that rejects changes.
     */
    List<MediaItem> attachments = new ArrayList<>();

    /**
     * Package-private: outside code creates messages only through the factories or MessageBuilder.
     */
    Message2() {
    }

    /**
     * No attachments gives an empty Optional; a null first element also gives empty through
     * ofNullable.
     */
    public Optional<MediaItem> getFirstAttachment() {
        return attachments.isEmpty() ?
                Optional.empty() : Optional.ofNullable(attachments.get(0));
    }

    /**
     * Throws NullPointerException if type is null. build rejects a null type and every factory
     * sets one, so this does not happen for messages made those ways.
     */
    public boolean hasKnownType() {
        return !type.equals(MessageBuilder.UNKNOWN_TYPE);
    }

    /**
     * Prefers delivery time when it is positive, otherwise creation time. With deliveredAt 0 and
     * createdAt 1000 the sort time is 1000; with deliveredAt 1500 it is 1500. The factories never
     * set deliveredAt, so their messages sort by createdAt.
     */
    public long getSortTime() {
        return deliveredAt > 0 ? deliveredAt : createdAt;
    }

    public String getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public String getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLocalRead() {
        return localRead;
    }

    /**
     * Calls equals on the stored conversationId, so a message built without one throws
     * NullPointerException here.
     */
    public boolean isInConversation(String contact) {
        return conversationId.equals(contact);
    }

    /**
     * Calls equals on the argument, so a null argument throws NullPointerException, while a null
     * stored sender just gives false.
     */
    public boolean isFromSender(String sender) {
        return sender.equals(this.sender);
    }

    /**
     * The me argument becomes the conversationId, and the body is the text as given.
     */
    public static Message2 createTextMessage(String text, String me, String sender) {
        Message2 message = new Message2();
        message.type = "text";
        message.body = text;
        message.id = IdGenerator.generate();
        // Chained assignment gives both fields the clock plus 20000 ms; for example, a clock of
        // 1000000 stores 1020000 in createdAt and updatedAt.
        message.updatedAt = message.createdAt = System.currentTimeMillis() + 20000;
        message.conversationId = me;
        message.attachments = new ArrayList<>();
        message.sender = sender;
        message.localRead = true;
        message.status = 0;
        return message;
    }

    /**
     * The body is empty; the full-size URL, preview URL and caption all go into the single
     * ImageItem attachment.
     */
    public static Message2 createImageMessage(String fullSizeIUrl, String caption, String previewUrl, String conversationId, String sender) {
        Message2 message = new Message2();
        message.type = "image";
        message.body = "";
        message.id = IdGenerator.generate();
        message.updatedAt = message.createdAt = System.currentTimeMillis() + 20000;
        message.conversationId = conversationId;
        message.attachments = Collections.singletonList(ImageItem.create(fullSizeIUrl, previewUrl, caption));
        message.sender = sender;
        message.localRead = true;
        message.status = 0;
        return message;
    }

    /**
     * As in createTextMessage, me becomes the conversationId; the URL and duration go into the
     * single AudioItem.
     */
    public static Message2 createAudioMessage(String mediaUrl, String me, String sender, long duration) {
        Message2 message = new Message2();
        message.type = "audio";
        message.body = "";
        message.id = IdGenerator.generate();
        message.updatedAt = message.createdAt = System.currentTimeMillis() + 20000;
        message.conversationId = me;
        message.attachments = Collections.singletonList(AudioItem.create(mediaUrl, duration));
        message.sender = sender;
        message.localRead = true;
        message.status = 0;
        return message;
    }

    /**
     * The duration, preview URL and caption go into the single VideoItem, and the body stays
     * empty.
     */
    public static Message2 createVideoMessage(String mediaUrl, String caption, String previewUrl,
                                              String conversationId, String sender, long duration) {
        Message2 message = new Message2();
        message.type = "video";
        message.body = "";
        message.id = IdGenerator.generate();
        message.updatedAt = message.createdAt = System.currentTimeMillis() + 20000;
        message.conversationId = conversationId;
        message.attachments = Collections.singletonList(VideoItem.create(mediaUrl, previewUrl, caption, duration));
        message.sender = sender;
        message.localRead = true;
        message.status = 0;
        return message;
    }

    public boolean isImage() {
        return isOfMediaType("image");
    }

    /**
     * Tests the first attachment's media type against "audio", the same test isOfMediaType
     * performs; the type field is not consulted.
     */
    public boolean isAudio() {
        return getFirstAttachment().isPresent() && "audio".equals(getFirstAttachment().get().getMediaType());
    }

    public void markLocalRead() {
        this.localRead = true;
    }

    public boolean isVideo() {
        return isOfMediaType("video");
    }

    /**
     * Only the first attachment counts, so later attachments never change the answer. Because
     * equals is called on the constant, a null media type gives false rather than throwing.
     */
    private boolean isOfMediaType(String mediaType) {
        return getFirstAttachment().isPresent() && mediaType.equals(getFirstAttachment().get().getMediaType());
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Message2 message2 = (Message2) o;

        // Messages with equal IDs are equal whatever their body or status, and two messages with
        // null IDs are also equal.
        return id != null ? id.equals(message2.id) : message2.id == null;

    }

    public boolean hasAttachments() {
        // True for any element count above zero, even when the single element is null.
        return attachments.size() > 0;
    }

    public long getDeliveredAt() {
        return deliveredAt;
    }

    @Override
    public int hashCode() {
        // Matches equals: hashes the ID, or returns 0 when the ID is null.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints every field, body included, under the label CrackMessage.
        return "CrackMessage{" +
                "type='" + type + '\'' +
                ", body='" + body + '\'' +
                ", id='" + id + '\'' +
                ", conversationId='" + conversationId + '\'' +
                ", createdAt=" + createdAt +
                ", deliveredAt=" + deliveredAt +
                ", attachments=" + attachments +
                ", sender='" + sender + '\'' +
                ", status=" + status +
                ", localRead=" + localRead +
                ", updatedAt=" + updatedAt +
                '}';
    }

    /**
     * Returns the live list rather than a copy. For factory-made media messages it is a singleton
     * list and rejects changes.
     */
    public List<MediaItem> getAttachments() {
        return attachments;
    }
}
