/*
 * RxJava mapping step for loadCachedMessages: it runs the owner's ConversationCleaner over each
 * loaded message list, then emits that same list object.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;

import java.util.List;

final class CachedMessagesMapper implements io.reactivex.functions.Function {

    private final CachedMessageRepository owner;

    private CachedMessagesMapper(CachedMessageRepository owner) {
        this.owner = owner;
    }

    public static io.reactivex.functions.Function create(CachedMessageRepository owner) {
        return new CachedMessagesMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        List<Message2> messages = (List<Message2>)value;
        // This runs synchronously inside map, so any save done by deleteAll happens before the
        // list reaches subscribers.
        owner.cleaner.deleteAll(messages);
        return messages;
    }
}
