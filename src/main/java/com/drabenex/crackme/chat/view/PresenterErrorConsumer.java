/*
 * Consumer that casts each accepted object to Contact and passes it to the captured presenter's
 * onContactLoaded.
 */
package com.drabenex.crackme.chat.view;

final class PresenterErrorConsumer implements com.annimon.stream.function.Consumer {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterErrorConsumer(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterErrorConsumer(presenter);
    }

    @Override
    public void accept(final Object arg) {
        // A non-Contact argument throws ClassCastException. A null argument passes the cast and
        // reaches onContactLoaded.
        this.presenter.onContactLoaded((com.drabenex.crackme.core.contact.Contact) arg);
    }
}
