/*
 * Stateless shared function that casts its input to ChatMessage. Used in a stream map step so that
 * later consumers receive a ChatMessage; any other input throws ClassCastException.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.model.ChatMessage;

final class ChatItemCaster implements Function {
    private static final ChatItemCaster instance = new ChatItemCaster();

    private ChatItemCaster() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return (ChatMessage) input;
    }
}
