/*
 * Passes each Contact from a Lightweight-Stream-API pipeline to the presenter through
 * access$11500, making one call for each element.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.contact.Contact;

final class SearchResultConsumer implements com.annimon.stream.function.Consumer {

    private final ChatPresenter presenter;

    private SearchResultConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final ChatPresenter presenter) {
        return new SearchResultConsumer(presenter);
    }

    @Override
    public void accept(final Object contact) {
        // The presenter field is final, so one instance always reports to the same presenter.
        ChatPresenter.access$11500(presenter, (Contact) contact);
    }
}
