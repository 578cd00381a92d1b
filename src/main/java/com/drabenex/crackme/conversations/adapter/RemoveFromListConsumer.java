/*
 * Removes each element it receives from the list given at creation; the adapter passes its
 * conversationList.
 */
package com.drabenex.crackme.conversations.adapter;

import java.util.List;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;

final class RemoveFromListConsumer implements Consumer {
    private final List list;

    private RemoveFromListConsumer(List list) {
        this.list = list;
    }

    public static Consumer create(List list) {
        return new RemoveFromListConsumer(list);
    }

    @Override
    public void accept(Object o) {
        // List.remove(Object) drops the first element equal to the argument and leaves the list
        // unchanged if none matches.
        list.remove((Conversation) o);
    }
}
