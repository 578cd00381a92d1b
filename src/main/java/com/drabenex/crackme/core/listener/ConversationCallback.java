/*
 * Callback contract in which onResult receives a conversation id, a message and the other
 * participant's id, while isReady and close let callers check the listener and shut it down.
 */
package com.drabenex.crackme.core.listener;

public interface ConversationCallback {
    void onResult(String existingConversationId, String message, String otherParticipantId);

    boolean isReady();

    void close();
}
