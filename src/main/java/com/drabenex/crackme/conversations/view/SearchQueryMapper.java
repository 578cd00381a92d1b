package com.drabenex.crackme.conversations.view;

/**
 * Maps each search text to the filtered conversation list that searchConversations returns.
 */
final class SearchQueryMapper implements io.b.d.g_2 {

    private final ConversationsFragment fragment;

    private SearchQueryMapper(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    static io.b.d.g_2 create(ConversationsFragment fragment) {
        return new SearchQueryMapper(fragment);
    }

    @Override
    public Object apply(Object charSequence) {
        return fragment.searchConversations((CharSequence) charSequence);
    }

}
