package com.drabenex.crackme.conversations.pipelines;

import io.b.d.g_2;
import io.b.o;

import java.util.List;

final class ListToObservable implements g_2<List<com.drabenex.crackme.core.model.conversation.Conversation>, o<com.drabenex.crackme.core.model.conversation.Conversation>> {

    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable(){}

    public static g_2<List<com.drabenex.crackme.core.model.conversation.Conversation>, o<com.drabenex.crackme.core.model.conversation.Conversation>> getInstance() {
        return instance;
    }

    @Override
    public o<com.drabenex.crackme.core.model.conversation.Conversation> apply(List<com.drabenex.crackme.core.model.conversation.Conversation> conversations) throws Exception {
        // The cast to Iterable fixes which overload of o.a is chosen. Without it, a List could
        // resolve to a different overload.
        return o.a((Iterable<com.drabenex.crackme.core.model.conversation.Conversation>) conversations);
    }
}
