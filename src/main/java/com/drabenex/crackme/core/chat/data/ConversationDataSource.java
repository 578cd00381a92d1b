package com.drabenex.crackme.core.chat.data;

import com.drabenex.crackme.core.conversation.Conversation;

import io.b.j_2;
import io.b.u;

import java.util.List;

/**
 * Stores and looks up conversations, each addressed by its conversation id.
 */
public interface ConversationDataSource {

    j_2<Conversation> findConversation(String conversationId);

    j_2<Conversation> fetchConversation(String conversationId);

    u<List<Conversation>> getConversations();

    u<Boolean> existsConversation(String conversationId);

    void saveConversation(Conversation conversation);

    void deleteConversation(String conversationId);

}
