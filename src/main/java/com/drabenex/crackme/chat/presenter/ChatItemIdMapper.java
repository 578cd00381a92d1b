/*
 * Maps each ChatItem in a stream to the value of its getItemId(), using one shared instance that
 * holds no state.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class ChatItemIdMapper implements com.annimon.stream.function.Function {

    private static final ChatItemIdMapper instance = new ChatItemIdMapper();

    private ChatItemIdMapper() {

    }

    public static com.annimon.stream.function.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object object) {
        // A null element throws NullPointerException, because getItemId() is called on it.
        return ((ChatItem) object).getItemId();
    }
}
