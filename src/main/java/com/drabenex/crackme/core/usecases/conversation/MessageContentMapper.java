package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;

/**
 * Stateless shared mapping from a Message2 to getFirstAttachment; any other attachments are
 * ignored.
 */
final class MessageContentMapper implements com.annimon.stream.function.Function {

    private static final MessageContentMapper INSTANCE = new MessageContentMapper();

    private MessageContentMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Message2)value).getFirstAttachment();
    }
}
