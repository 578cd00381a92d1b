/*
 * Looks up one conversation by user id and emits its unread count. If the lookup completes empty,
 * the result also completes empty instead of emitting 0.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;

public class ResultCountProvider {

    private final ConversationDataSource repository;

    public ResultCountProvider(ConversationDataSource repository) {
        this.repository = repository;
    }

    public io.reactivex.Maybe<Integer> countFor(String userId) {
        return repository.fetchConversation(userId)
                .map(UserIdMapper.getInstance());
    }
}
