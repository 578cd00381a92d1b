package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.MessageEvent;

/**
 * Stateless shared mapping from a MessageEvent to getMessage; it gives the same result as
 * MessageValueMapper.
 */
final class MessageKeyMapper implements io.b.d.g_2 {

    private static final MessageKeyMapper INSTANCE = new MessageKeyMapper();

    private MessageKeyMapper() {
    }

    public static io.b.d.g_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((MessageEvent)value).getMessage();

    }
}
