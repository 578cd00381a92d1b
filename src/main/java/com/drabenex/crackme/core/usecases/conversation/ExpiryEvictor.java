package com.drabenex.crackme.core.usecases.conversation;

final class ExpiryEvictor implements io.b.d.f_2 {

    private final CachedMessageRepository owner;
    private final String conversationId;

    private ExpiryEvictor(CachedMessageRepository owner, String conversationId) {
        this.owner = owner;
        this.conversationId = conversationId;
    }

    public static io.b.d.f_2 create(CachedMessageRepository owner, String conversationId) {
        return new ExpiryEvictor(owner, conversationId);
    }

    /**
     * The incoming value is ignored; only the conversation id fixed at creation goes to
     * cache.update.
     */
    @Override
    public void a(Object value) throws Exception {
        owner.cache.update(conversationId);
    }
}
