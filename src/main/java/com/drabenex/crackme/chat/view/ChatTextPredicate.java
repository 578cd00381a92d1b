package com.drabenex.crackme.chat.view;

/**
 * Shared stateless predicate. It delegates to ChatFragment.isChatText on the CharSequence.
 */
final class ChatTextPredicate implements io.b.d.i_2 {
    private static final ChatTextPredicate INSTANCE = new ChatTextPredicate();

    private ChatTextPredicate() {

    }

    public static io.b.d.i_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) throws Exception {
        return ChatFragment.isChatText((CharSequence) o);
    }
}
