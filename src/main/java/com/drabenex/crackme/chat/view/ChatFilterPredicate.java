/*
 * Predicate bound to one ChatItem. test casts each candidate to String and returns
 * ChatFragment.matchesFilter for that item and string.
 */
package com.drabenex.crackme.chat.view;

final class ChatFilterPredicate implements com.annimon.stream.function.Predicate {

    private final com.drabenex.crackme.chat.adapter.ChatItem model;

    private ChatFilterPredicate(final com.drabenex.crackme.chat.adapter.ChatItem model) {
        this.model = model;
    }

    public static com.annimon.stream.function.Predicate create(final com.drabenex.crackme.chat.adapter.ChatItem model) {
        return new ChatFilterPredicate(model);
    }

    @Override
    public boolean test(final Object arg) {
        // A non-String candidate throws ClassCastException. A null candidate passes the cast and
        // is handed to matchesFilter.
        return ChatFragment.matchesFilter(model, (String) arg);
    }
}
