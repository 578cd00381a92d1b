package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Stateless shared mapping from a Message to getFirstAttachment; any other attachments are
 * ignored.
 */
final class MessageContentMapper implements com.c.a.a.e_2 {

    private static final MessageContentMapper INSTANCE = new MessageContentMapper();

    private MessageContentMapper() {
    }

    public static com.c.a.a.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Message)value).getFirstAttachment();
    }
}
