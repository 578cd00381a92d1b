/*
 * Event describing a change to a single message, created only through static factories. Each
 * factory fixes a type string, attaches the message and adds at most one string extra. Most
 * factories store the message's own ID in the field named conversationId. messageRemoved instead
 * stores the conversation ID there, keeps the message ID in an extra and attaches no message.
 * Consumers test the kind with the is- predicates and read extras as Optionals through getExtra.
 */
package com.drabenex.crackme.core.message;

import com.annimon.stream.Optional;

import java.util.HashMap;
import java.util.Map;

public class MessageEvent {

    private static final String ACK_RECEIVED = "ACK_RECEIVED";
    private static final String NEW_MESSAGE = "NEW_MESSAGE";
    private static final String NEW_ACK = "NEW_ACK";
    private static final String MEDIA_UPDATE = "MEDIA_UPDATE";
    private static final String MEDIA_UPLOAD_COMPLETE = "MEDIA_UPLOAD_COMPLETE";
    private static final String MEDIA_CANCELED = "MEDIA_CANCELED";
    private static final String MEDIA_DOWNLOAD_COMPLETE = "MEDIA_DOWNLOAD_COMPLETE";
    private static final String MESSAGE_REMOVED = "MESSAGE_REMOVED";
    private static final String PREVIOUS_ID_EXTRA = "PREVIOUS_LOCAL_ID";
    private static final String MEDIA_PERCENTAGE_UPDATE_EXTRA_KEY = "MEDIA_PERCENTAGE_UPDATE_EXTRA_KEY";
    private static final String MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY = "MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY";
    private static final String MEDIA_DOWNLOAD_COMPLETE_FINAL_URL_KEY = "MEDIA_DOWNLOAD_COMPLETE_FINAL_URL_KEY";
    private static final String CONVERSATION_ID_EXTRA_KEY = "CONVERSATION_ID_EXTRA_KEY";

    /**
     * One string map holds every extra, so numbers such as the upload percentage are stored as
     * text.
     */
    private Map<String,String> extras =  new HashMap<>();
    /**
     * Stays null for messageRemoved events.
     */
    private Message2 message;
    protected String type;
    protected String conversationId;

    /**
     * Protected, so subclasses can create events; within this class only the factories call it.
     */
    protected MessageEvent(String type, String conversationId) {
        this.type = type;
        this.conversationId = conversationId;
    }

    private void putExtra(String previousIdExtra, String previousLocalId) {
        extras.put(previousIdExtra, previousLocalId);
    }

    private void setMessage(Message2 message) {
        this.message = message;
    }

    /**
     * Keeps the earlier local ID as an extra beside the message and uses the message's ID as this
     * event's conversationId. A null message throws NullPointerException.
     */
    public static MessageEvent ackReceived(String previousLocalId, Message2 message) {
        MessageEvent event = new MessageEvent(ACK_RECEIVED, message.getId());
        event.setMessage(message);
        event.putExtra(PREVIOUS_ID_EXTRA, previousLocalId);
        return event;
    }

    public static MessageEvent newMessage(Message2 message) {
        MessageEvent event = new MessageEvent(NEW_MESSAGE, message.getId());
        event.setMessage(message);
        return event;
    }

    public static MessageEvent newAck(Message2 message) {
        MessageEvent event = new MessageEvent(NEW_ACK, message.getId());
        event.setMessage(message);
        return event;
    }

    public boolean isNewAck() {
        return type.equals(NEW_ACK);
    }

    public boolean isMediaUpdate() {
        return MEDIA_UPDATE.equals(type);
    }

    /**
     * The percentage is stored as its decimal string; for example, 45 becomes "45".
     */
    public static MessageEvent mediaUpdate(Message2 message2, int percentage) {
        MessageEvent event = new MessageEvent(MEDIA_UPDATE, message2.getId());
        event.setMessage(message2);
        event.putExtra(MEDIA_PERCENTAGE_UPDATE_EXTRA_KEY, String.valueOf(percentage));
        return event;
    }

    public static MessageEvent mediaUploadComplete(Message2 message, String finalUrl) {
        MessageEvent event = new MessageEvent(MEDIA_UPLOAD_COMPLETE, message.getId());
        event.setMessage(message);
        event.putExtra(MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY, finalUrl);
        return event;
    }

    public static MessageEvent mediaCanceled(Message2 message) {
        MessageEvent event = new MessageEvent(MEDIA_CANCELED, message.getId());
        event.setMessage(message);
        return event;
    }

    public static MessageEvent mediaDownloadComplete(Message2 message2, String finalUrl) {
        MessageEvent event = new MessageEvent(MEDIA_DOWNLOAD_COMPLETE, message2.getId());
        event.setMessage(message2);
        event.putExtra(MEDIA_DOWNLOAD_COMPLETE_FINAL_URL_KEY, finalUrl);
        return event;
    }

    /**
     * Turns a missing key, or one holding null, into an empty Optional instead of returning null.
     */
    public Optional<String> getExtra(String previousIdExtra) {
        return Optional.ofNullable(extras.get(previousIdExtra));
    }

    public boolean isMediaUploadComplete() {
        return MEDIA_UPLOAD_COMPLETE.equals(type);
    }

    public boolean isAckReceived() {
        return type.equals(ACK_RECEIVED);
    }

    public boolean isNewMessage() {
        return type.equals(NEW_MESSAGE);
    }

    public Message2 getMessage() {
        return message;
    }

    /**
     * True for canceled, download-complete and upload-complete events; a MEDIA_UPDATE progress
     * event is not terminal.
     */
    public boolean isMediaTerminal() {
        return MEDIA_CANCELED.equals(type) ||
                isMediaDownloadComplete() || MEDIA_UPLOAD_COMPLETE.equals(type);
    }

    public boolean isMediaDownloadComplete() {
        return MEDIA_DOWNLOAD_COMPLETE.equals(type);
    }

    /**
     * Stores the message ID under CONVERSATION_ID_EXTRA_KEY and attaches no message, so getMessage
     * returns null for this kind.
     */
    public static MessageEvent messageRemoved(String conversationId, String messageId) {
        MessageEvent event = new MessageEvent(MESSAGE_REMOVED, conversationId);
        event.putExtra(CONVERSATION_ID_EXTRA_KEY, messageId);
        return event;
    }

    public boolean isMessageRemoved() {
        return MESSAGE_REMOVED.equals(type);
    }

    /**
     * Holds the message ID for every kind except messageRemoved, where it holds the conversation
     * ID passed in.
     */
    public String getConversationId() {
        return conversationId;
    }
}
