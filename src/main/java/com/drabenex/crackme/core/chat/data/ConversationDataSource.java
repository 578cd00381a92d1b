/*
 * Declares conversation storage. Lookups by ID return a Maybe that may yield nothing, listing and
 * existence checks return a Single, and save and delete return nothing.
 */
package com.drabenex.crackme.core.chat.data;

import com.drabenex.crackme.core.conversation.Conversation;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface ConversationDataSource {

    Maybe<Conversation> findConversation(String conversationId);

    Maybe<Conversation> fetchConversation(String conversationId);

    Single<List<Conversation>> getConversations();

    Single<Boolean> existsConversation(String conversationId);

    void saveConversation(Conversation conversation);

    void deleteConversation(String conversationId);

}
