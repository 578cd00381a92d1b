package com.drabenex.crackme.conversations.pipelines;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;

final class ListToObservable implements Function<List<com.drabenex.crackme.core.conversation.Conversation>, Observable<com.drabenex.crackme.core.conversation.Conversation>> {

    private static final ListToObservable instance = new ListToObservable();

    private ListToObservable(){}

    public static Function<List<com.drabenex.crackme.core.conversation.Conversation>, Observable<com.drabenex.crackme.core.conversation.Conversation>> getInstance() {
        return instance;
    }

    @Override
    public Observable<com.drabenex.crackme.core.conversation.Conversation> apply(List<com.drabenex.crackme.core.conversation.Conversation> conversations) throws Exception {
        // The cast to Iterable fixes which overload of Observable.a is chosen. Without it, a List could
        // resolve to a different overload.
        return Observable.fromIterable((Iterable<com.drabenex.crackme.core.conversation.Conversation>) conversations);
    }
}
