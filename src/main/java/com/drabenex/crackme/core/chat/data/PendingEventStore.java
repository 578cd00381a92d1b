package com.drabenex.crackme.core.chat.data;

import com.drabenex.crackme.core.conversation.ConversationPage;

import io.b.j_2;

/**
 * Keeps pages and event data under string keys so they can be read back by the same key.
 */
public interface PendingEventStore {

    io.b.b_2 saveEvent(ConversationPage conversationPage);

    io.b.b_2 saveEventWithKey(ConversationPage xmppMessage, String key);

    io.b.b_2 storeEventData(String xmppMessageId, String inboundMessage);

    j_2<String> getEventData(String xmppMessageId);

    /**
     * Updates by event key, the same key getEvent reads with.
     */
    io.b.b_2 updateEvent(String eventKey, String eventData);

    j_2<ConversationPage> getEvent(String eventKey);
}
