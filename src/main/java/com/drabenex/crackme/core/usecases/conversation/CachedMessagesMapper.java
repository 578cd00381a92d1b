package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;

import java.util.List;

final class CachedMessagesMapper implements io.b.d.g_2 {

    private final CachedMessageRepository owner;

    private CachedMessagesMapper(CachedMessageRepository owner) {
        this.owner = owner;
    }

    public static io.b.d.g_2 create(CachedMessageRepository owner) {
        return new CachedMessagesMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        List<Message> messages = (List<Message>)value;
        owner.cleaner.deleteAll(messages);
        return messages;
    }
}
