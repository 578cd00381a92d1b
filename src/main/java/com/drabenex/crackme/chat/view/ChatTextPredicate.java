/*
 * Stateless singleton RxJava predicate. It casts each item to CharSequence and tests it with
 * ChatFragment.isChatText, so a non-text item throws ClassCastException.
 */
package com.drabenex.crackme.chat.view;

final class ChatTextPredicate implements io.reactivex.functions.Predicate {
    private static final ChatTextPredicate INSTANCE = new ChatTextPredicate();

    private ChatTextPredicate() {

    }

    public static io.reactivex.functions.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return ChatFragment.isChatText((CharSequence) o);
    }
}
