/*
 * Declares reactive storage of conversation pages under keys and of raw string data under message
 * IDs. Writes return a Completable, and reads return a Maybe, so a read may yield nothing.
 */
package com.drabenex.crackme.core.chat.data;

import com.drabenex.crackme.core.conversation.ConversationPage;

import io.reactivex.Maybe;

public interface PendingEventStore {

    io.reactivex.Completable saveEvent(ConversationPage conversationPage);

    io.reactivex.Completable saveEventWithKey(ConversationPage xmppMessage, String key);

    io.reactivex.Completable storeEventData(String xmppMessageId, String inboundMessage);

    Maybe<String> getEventData(String xmppMessageId);

    io.reactivex.Completable updateEvent(String eventKey, String eventData);

    Maybe<ConversationPage> getEvent(String eventKey);
}
