/*
 * Describes one change to a conversation for listeners as a type string, a conversation id, an
 * optional Conversation and string extras. Events are made only through the static factories,
 * which fix the type and attach the conversation where they take one. Consumers branch on the is
 * predicates and read extras with getExtra. newBadge and totalUnreadUpdate are the only factories
 * that put extras.
 */
package com.drabenex.crackme.core.conversation;

import com.annimon.stream.Optional;

import java.util.HashMap;
import java.util.Map;

public class ConversationEvent {

    /**
     * Key under which newBadge stores the badge text; it is private, so readers must pass the same
     * literal to getExtra.
     */
    private static final String EXTRA_BADGE = "EXTRA_BADGE";

    /**
     * Set once by the private constructor, and every factory passes a fixed literal, so type is
     * never null.
     */
    private final String type, conversationId;
    private final Map<String, String>
            extras = new HashMap<>();
    private Optional<Conversation>
            conversations = Optional.empty();

    /**
     * Private so that each event comes from a factory with a known type literal.
     */
    private ConversationEvent(String type, String conversationId) {
        this.type = type;
        this.conversationId = conversationId;
    }

    /**
     * The id is read from the conversation first, so a null conversation throws
     * NullPointerException before Optional.of is reached; the other conversation-based factories
     * do the same.
     */
    public static ConversationEvent newMessage(Conversation conversation) {
        ConversationEvent event = new ConversationEvent("NEW_MESSAGE", conversation.getConversationId());
        event.setConversations(Optional.of(conversation));
        return event;
    }

    /**
     * Keeps its initial Optional.empty() value for totalUnreadUpdate and conversationRemoved events, which
     * attach no conversation.
     */
    public Optional<Conversation> getConversationsSubject() {
        return conversations;
    }

    public static ConversationEvent newConversation(Conversation conversation) {
        ConversationEvent event = new ConversationEvent("NEW_CONVERSATION", conversation.getConversationId());
        event.setConversations(Optional.of(conversation));
        return event;
    }

    /**
     * Comparing from the literal side cannot throw; the chat-state checks call equals on type
     * instead, which also works because type is never null.
     */
    public boolean isNewConversation() {
        return "NEW_CONVERSATION".equals(type);
    }

    public boolean isNewMessage() {
        return "NEW_MESSAGE".equals(type);
    }

    public static ConversationEvent chatStateComposing(Conversation conversation) {
        ConversationEvent event = new ConversationEvent("CHAT_STATE_COMPOSING", conversation.getConversationId());
        event.setConversations(Optional.of(conversation));
        return event;
    }

    public boolean isChatStateComposing() {
        return type.equals("CHAT_STATE_COMPOSING");
    }

    public static ConversationEvent chatStatePaused(Conversation conversation) {
        ConversationEvent event = new ConversationEvent("CHAT_STATE_PAUSED", conversation.getConversationId());
        event.setConversations(Optional.of(conversation));
        return event;

    }

    public boolean isChatStatePaused() {
        return type.equals("CHAT_STATE_PAUSED");
    }

    /**
     * Example: newBadge(c, "3") yields a NEW_BADGE event whose getExtra("EXTRA_BADGE") returns "3"
     * and whose Optional holds c.
     */
    public static ConversationEvent newBadge(Conversation conversation, String badge) {
        ConversationEvent event = new ConversationEvent("NEW_BADGE", conversation.getConversationId());
        event.putExtra(EXTRA_BADGE, badge);
        event.setConversations(Optional.of(conversation));
        return event;
    }

    public boolean isNewBadge() {
        return "NEW_BADGE".equals(type);
    }

    /**
     * A later put with the same key overwrites the earlier value.
     */
    private void putExtra(String key, String value) {
        this.extras.put(key, value);
    }

    public boolean isConversationRead() {
        return "CONVERSATION_READ".equals(type);
    }

    /**
     * Returns null for a key that was never put, which covers every key on events other than
     * NEW_BADGE and TOTAL_UNREAD_CONVERSATION_UPDATE.
     */
    public String getExtra(String key) {
        return extras.get(key);
    }

    public boolean isTotalUnreadUpdate() {
        return "TOTAL_UNREAD_CONVERSATION_UPDATE".equals(type);
    }

    /**
     * The count is stored as a decimal string under TOTAL_BADGE_UPDATE_COUNTER, so 12 becomes "12"
     * and readers must parse it back to a number.
     */
    public static ConversationEvent totalUnreadUpdate(int totalUnread) {
        ConversationEvent event = new ConversationEvent("TOTAL_UNREAD_CONVERSATION_UPDATE", "");
        event.putExtra("TOTAL_BADGE_UPDATE_COUNTER", String.valueOf(totalUnread));
        return event;
    }

    public static ConversationEvent conversationRead(Conversation conversation) {
        ConversationEvent event = new ConversationEvent("CONVERSATION_READ", conversation.getConversationId());
        event.setConversations(Optional.of(conversation));
        return event;
    }

    private void setConversations(Optional<Conversation> conversations) {
        this.conversations = conversations;
    }

    public boolean isConversationRemoved() {
        return "CONVERSATION_REMOVED".equals(type);
    }

    /**
     * Takes just the id rather than a Conversation, so it can be raised from an id alone.
     */
    public static ConversationEvent conversationRemoved(String id) {
        return new ConversationEvent("CONVERSATION_REMOVED", id);
    }

    public String getConversationId() {
        return conversationId;
    }

    public boolean isLastMessageUpdate() {
        return "LAST_MESSAGE_UPDATE".equals(type);
    }

    public static ConversationEvent lastMessageUpdate(Conversation conversation) {
        ConversationEvent event = new ConversationEvent("LAST_MESSAGE_UPDATE", conversation.getConversationId());
        // Unlike the other factories, this one wraps the conversation with Optional.b instead of Optional.a.
        event.setConversations(Optional.ofNullable(conversation));
        return event;
    }
}
