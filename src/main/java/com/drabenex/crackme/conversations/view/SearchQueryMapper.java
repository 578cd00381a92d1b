/*
 * The flatMapSingle step of the search pipeline. It turns each search text into the Single from
 * searchConversations, which updates the clear button and emits the matching conversations.
 */
package com.drabenex.crackme.conversations.view;

final class SearchQueryMapper implements io.reactivex.functions.Function {

    private final ConversationsFragment fragment;

    private SearchQueryMapper(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    static io.reactivex.functions.Function create(ConversationsFragment fragment) {
        return new SearchQueryMapper(fragment);
    }

    @Override
    public Object apply(Object charSequence) {
        // The raw Object is cast, relying on the upstream text changes emitting CharSequence.
        return fragment.searchConversations((CharSequence) charSequence);
    }

}
