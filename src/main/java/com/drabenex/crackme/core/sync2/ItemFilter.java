/*
 * Rx filter bound to one EntryListPresenter that passes a ConversationEvent only when the
 * presenter's isStale returns true for it; the decision lives entirely in the presenter.
 */
package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.conversation.ConversationEvent;

import io.reactivex.functions.Predicate;

final class ItemFilter implements Predicate {

    private final EntryListPresenter presenter;

    private ItemFilter(final EntryListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Predicate create(final EntryListPresenter presenter) {
        return new ItemFilter(presenter);
    }

    @Override
    public boolean test(final Object object) throws Exception {
        return presenter.isStale((ConversationEvent) object);
    }
}
