/*
 * RxJava consumer that ignores the value it receives. For each value that passes ExpiryFilter, it
 * calls cache.update with the conversation id captured when fetchMessages built it.
 */
package com.drabenex.crackme.core.usecases.conversation;

final class ExpiryEvictor implements io.reactivex.functions.Consumer {

    private final CachedMessageRepository owner;
    private final String conversationId;

    private ExpiryEvictor(CachedMessageRepository owner, String conversationId) {
        this.owner = owner;
        this.conversationId = conversationId;
    }

    public static io.reactivex.functions.Consumer create(CachedMessageRepository owner, String conversationId) {
        return new ExpiryEvictor(owner, conversationId);
    }

    @Override
    public void accept(Object value) throws Exception {
        owner.cache.update(conversationId);
    }
}
