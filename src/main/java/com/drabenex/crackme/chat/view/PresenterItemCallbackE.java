/*
 * EventHandler that hands each ChatItem it receives to the captured presenter's onDeleteClicked.
 */
package com.drabenex.crackme.chat.view;

final class PresenterItemCallbackE implements com.drabenex.crackme.gallery.adapter.EventHandler {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterItemCallbackE(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.gallery.adapter.EventHandler create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterItemCallbackE(presenter);
    }

    /**
     * The handler itself asks for no confirmation, so any confirmation step must happen in
     * onDeleteClicked or later.
     */
    @Override
    public void handle(final com.drabenex.crackme.chat.adapter.ChatItem data) {
        this.presenter.onDeleteClicked(data);
    }
}
