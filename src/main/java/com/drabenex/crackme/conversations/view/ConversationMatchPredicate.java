/*
 * Rx filter step used by searchConversations. Each conversation taken from the adapter is tested
 * with fragment.matches against the query captured when the predicate was built.
 */
package com.drabenex.crackme.conversations.view;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationMatchPredicate implements io.reactivex.functions.Predicate {

    private final ConversationsFragment fragment;
    private final CharSequence sequence;

    private ConversationMatchPredicate(ConversationsFragment fragment, CharSequence sequence) {
        this.fragment = fragment;
        this.sequence = sequence;
    }

    static io.reactivex.functions.Predicate create(ConversationsFragment fragment, CharSequence sequence) {
        return new ConversationMatchPredicate(fragment, sequence);
    }

    @Override
    public boolean test(Object conversation) throws Exception {
        return fragment.matches(sequence, (Conversation) conversation);
    }

}
