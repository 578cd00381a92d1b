/*
 * Represents one chat message as a list item. fromDto copies fields from a Message2, derives an
 * integer view type from its media kind and sender, and then loads the DTO's first attachment
 * through MessageConsumer. The attachment sits in an Optional; updateAttachmentState sends a value
 * through MessageStatusConsumer into Attachment.updateProgress. Items order by timestamp and then
 * message id, while equality uses only conversation and message id. The selected flag is flipped
 * or set by markAsRead, send and cancel and read back by isDeleted.
 */
package com.drabenex.crackme.chat.model;

import com.annimon.stream.Optional;
import com.drabenex.crackme.chat.adapter.ChatItem;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.util.Comparison;

public class ChatMessage implements ChatItem {

    private CharSequence text;
    private String messageId;
    private String conversationId;
    private int type;
    private long timestamp;
    private boolean selected;
    private int status;
    private boolean own;
    /**
     * Starts empty, so getFirstAttachment fails with an exception until loadAttachment has run.
     */
    private Optional<Attachment> attachments = Optional.empty();
    private final String userId;

    private ChatMessage(String conversationId, String messageId, CharSequence text, long timestamp, int type, int status, boolean own, String userId) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.text = text;
        this.timestamp = timestamp;
        this.type = type;
        this.status = status;
        this.own = own;
        this.userId = userId;
    }

    /**
     * Attachment.fromItem always builds an object here, so the Optional becomes present; a second
     * call replaces the earlier attachment.
     */
    void loadAttachment(MediaItem mediaItem) {
        attachments = Optional.ofNullable(Attachment.fromItem(mediaItem));
    }

    /**
     * Does nothing when no attachment is loaded; otherwise the value becomes the attachment's
     * progress and may adjust its state as updateProgress describes.
     */
    public void updateAttachmentState(int state) {
        attachments.ifPresent(MessageStatusConsumer.forStatus(state));
    }

    public Attachment getFirstAttachment() {
        return attachments.get();
    }

    /**
     * The message object is built first so that MessageConsumer has a target for the DTO's
     * attachment; the own field is filled from the DTO's isLocalRead.
     */
    public static ChatMessage fromDto(Message2 message) {
        ChatMessage chatMessage = new ChatMessage(
                message.getConversationId(),
                message.getId(),
                message.getBody(),
                message.getSortTime(),
                resolveType(message),
                message.getStatus(),
                message.isLocalRead(),
                message.getSender()
        );

        message.getFirstAttachment().ifPresent(MessageConsumer.forMessage(chatMessage));

        return chatMessage;
    }

    /**
     * Media checks run in the order image, audio, video, and the first match decides. Own and
     * received codes are image 3/4, audio 7/8, video 10/9 and plain text 0/1; for example, a
     * received video gives 9.
     */
    private static int resolveType(Message2 message) {
        boolean isOwn = message.isFromSender(SessionConfig.getUserId());

        if (message.isImage()) {
            return isOwn ? 3 : 4;
        }
        if (message.isAudio()) {
            return isOwn ? 7 : 8;
        }
        if (message.isVideo()) {
            return isOwn ? 10 : 9;
        }

        return isOwn ? 0 : 1;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public boolean isSent() {
        return true;
    }

    @Override
    public int compareTo(ChatItem another) {
        return compareToItem(another);
    }

    /**
     * Timestamps decide first; equal timestamps fall back to string order of the ids. Example:
     * both at 1000 with ids "a" and "b" gives a negative result for "a", and a null messageId
     * throws.
     */
    public int compareToItem(ChatItem o) {
        int compare = Comparison.compare(timestamp, o.getTimestamp());

        if (0 != compare) {
            return compare;
        }

        return messageId.compareTo(o.getItemId());
    }

    @Override
    public String getItemId() {
        return messageId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * markAsRead flips selected, send clears it, cancel sets it, and isDeleted returns it.
     */
    @Override
    public void markAsRead() {
        selected = !selected;
    }

    @Override
    public boolean isDeleted() {
        return selected;
    }

    @Override
    public void send() {
        selected = false;
    }

    @Override
    public void cancel() {
        selected = true;
    }

    /**
     * True for type codes 3, 4, 7, 8, 9 and 10 through the three helpers below; plain text codes 0
     * and 1 give false.
     */
    @Override
    public boolean isOwn() {
        return isVideoMessage() || isImageMessage() || isAudioMessage();
    }

    public int getStatus() {
        return status;
    }

    public boolean isOwn2() {
        return own;
    }

    /**
     * Only conversationId and messageId count, so re-creating a message from an updated DTO still
     * equals the earlier instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessage that = (ChatMessage) o;

        if (conversationId != null ? !conversationId.equals(that.conversationId) : that.conversationId != null)
            return false;
        return messageId != null ? messageId.equals(that.messageId) : that.messageId == null;

    }

    @Override
    public int hashCode() {
        int result = conversationId != null ? conversationId.hashCode() : 0;
        result = 31 * result + (messageId != null ? messageId.hashCode() : 0);
        return result;
    }

    /**
     * Compares the session user id with the sender id captured in fromDto.
     */
    public boolean isFromCurrentUser() {
        return SessionConfig.getUserId().equals(userId);
    }

    private boolean isAudioMessage() {
        return getType() == 9 || getType() == 10;
    }

    private boolean isImageMessage() {
        return getType() == 4 || getType() == 3;
    }

    private boolean isVideoMessage() {
        return getType() == 8 || getType() == 7;
    }

}
