/*
 * Final step of the fragment's search subscription. It receives each filtered list and passes it
 * to updateConversations, which switches the no-matches state and replaces the adapter contents.
 */
package com.drabenex.crackme.conversations.view;

import java.util.List;

final class ConversationsListConsumer implements io.reactivex.functions.Consumer {

    private final ConversationsFragment fragment;

    private ConversationsListConsumer(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    static io.reactivex.functions.Consumer create(ConversationsFragment fragment) {
        return new ConversationsListConsumer(fragment);
    }

    @Override
    public void accept(Object content) {
        fragment.updateConversations((List) content);
    }

}
