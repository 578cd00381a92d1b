/*
 * Filter step of the search pipeline, placed before SearchQueryMapper.
 */
package com.drabenex.crackme.conversations.view;

final class SearchTextNotEmptyPredicate implements io.reactivex.functions.Predicate {

    private final ConversationsFragment fragment;

    private SearchTextNotEmptyPredicate(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    static io.reactivex.functions.Predicate create(ConversationsFragment fragment) {
        return new SearchTextNotEmptyPredicate(fragment);
    }

    @Override
    public boolean test(Object query) throws Exception {
        // The query text is not looked at: an event passes only while the adapter reports having
        // conversations, so nothing is searched on an empty adapter.
        return fragment.adapter.hasConversations();
    }

}
