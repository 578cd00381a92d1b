/*
 * RxJava Predicate that casts each item to an RxBinding TextViewEditorActionEvent. It returns
 * ChatFragment.isConnected for that event and the captured fragment.
 */
package com.drabenex.crackme.chat.view;

final class ConnectionPredicate implements io.reactivex.functions.Predicate {

    private final ChatFragment fragment;

    private ConnectionPredicate(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static io.reactivex.functions.Predicate create(final ChatFragment fragment) {
        return new ConnectionPredicate(fragment);
    }

    @Override
    public boolean test(final Object connectivity) {
        // Any other item type throws ClassCastException out of test before isConnected is
        // consulted.
        return ChatFragment.isConnected(this.fragment, (com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent) connectivity);
    }
}
