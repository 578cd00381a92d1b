/*
 * Stateless shared function that casts its input to ChatMessage. ChatAdapter.updateProgress maps
 * the matched item through it before ItemNumberUpdater runs; any other input throws
 * ClassCastException.
 */
package com.drabenex.crackme.chat.adapter;

import com.annimon.stream.function.Function;
import com.drabenex.crackme.chat.model.ChatMessage;

final class ChatMessageCaster implements Function {

    private static final ChatMessageCaster instance = new ChatMessageCaster();

    private ChatMessageCaster() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return (ChatMessage) input;
    }

}
