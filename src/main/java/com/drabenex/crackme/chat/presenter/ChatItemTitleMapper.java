/*
 * Maps a ChatItem to its getItemId() value through one shared instance; its apply() body is the
 * same as ChatItemIdMapper's.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.adapter.ChatItem;

final class ChatItemTitleMapper implements com.annimon.stream.function.Function {

    private static final ChatItemTitleMapper instance = new ChatItemTitleMapper();

    private ChatItemTitleMapper() {

    }

    public static com.annimon.stream.function.Function instance() {
        return instance;
    }

    @Override
    public Object apply(final Object object) {
        // A null element throws NullPointerException when getItemId() is called on it.
        return ((ChatItem) object).getItemId();
    }
}
