/*
 * Fluent builder for Message2: each with- setter stores one field and returns this, and build
 * validates the fields and then copies them into a new message. Validation needs a non-null type,
 * a createdAt of at least 0, and a non-null body when the type is "text". A failed check throws
 * InvalidMessageException, and other fields may stay null or 0.
 */
package com.drabenex.crackme.core.message;

import com.drabenex.crackme.core.c.i.media.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MessageBuilder {

    public static final String UNKNOWN_TYPE = "unknown";
    private String id;
    private String type;
    private String body;
    private long deliveredAt;
    private long createdAt;
    private long updatedAt;
    private String conversationId;
    private String sender;
    private int status;
    private boolean localRead;
    private List<MediaItem> attachments = new ArrayList<>();

    public MessageBuilder withBody(String body) {
        this.body = body;
        return this;
    }

    public Message2 build() {
        // Validation runs before any copying, so a failed build creates no message.
        if (!isValid()) throw new InvalidMessageException();
        Message2 message = new Message2();
        message.type = type;
        message.body = body;
        message.id = id;
        message.createdAt = createdAt;
        message.deliveredAt = deliveredAt;
        message.updatedAt = updatedAt;
        message.conversationId = conversationId;
        // addAll copies the elements into the message's own list, so later changes to the
        // builder's list leave built messages unchanged.
        message.attachments.addAll(attachments);
        message.sender = sender;
        message.status = status;
        message.localRead = localRead;
        return message;
    }

    /**
     * Type is checked first so isTextType never sees null. For example, type "text" with a null
     * body fails, type "image" with a null body passes, and createdAt -1 fails for any type.
     */
    private boolean isValid() {
        return type != null
                && createdAt >= 0 &&
                isBodyValid();
    }

    private boolean isBodyValid() {
        return !isTextType() || body != null;
    }

    private boolean isTextType() {
        return type.equals("text");
    }

    public MessageBuilder withDeliveredAt(long deliveredAt) {
        this.deliveredAt = deliveredAt;
        return this;
    }

    public MessageBuilder withId(String id) {
        this.id = id;
        return this;
    }

    public MessageBuilder withStatus(int status) {
        this.status = status;
        return this;
    }

    public MessageBuilder withCreatedAt(long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public MessageBuilder withConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    /**
     * Stores the given list by reference. A later addAttachment then writes into the caller's
     * list, and throws if that list cannot be changed.
     */
    public MessageBuilder withAttachments(List<MediaItem> attachments) {
        this.attachments = attachments;
        return this;
    }

    /**
     * Appends to the current list, which starts as an empty ArrayList unless withAttachments
     * replaced it.
     */
    public MessageBuilder addAttachment(MediaItem attachment) {
        this.attachments.add(attachment);
        return this;
    }

    public MessageBuilder withSender(String sender) {
        this.sender = sender;
        return this;
    }

    public MessageBuilder withType(String type) {
        this.type = type;
        return this;
    }

    public MessageBuilder withLocalRead(boolean localRead) {
        this.localRead = localRead;
        return this;
    }

    public MessageBuilder withUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
}
