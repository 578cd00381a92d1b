/*
 * Maps a user id to whatever LoginUseCase.login returns for it. buildConversation uses it with
 * flatMapMaybe, so the result must be a MaybeSource, and an empty Maybe drops that user.
 */
package com.drabenex.crackme.core.infrastructure.conversation.xmpp;

import com.drabenex.crackme.core.auth.LoginUseCase;

final class ConversationLookup implements io.reactivex.functions.Function {
    private final LoginUseCase store;

    private ConversationLookup(LoginUseCase store) {
        this.store = store;
    }

    public static io.reactivex.functions.Function create(LoginUseCase store) {
        return new ConversationLookup(store);
    }

    @Override
    public Object apply(Object conversationId) {
        return store.login((String) conversationId);
    }
}
