/*
 * EventHandler that hands each ChatItem it receives to the captured presenter's onItemClicked.
 */
package com.drabenex.crackme.chat.view;

final class PresenterItemCallbackA implements com.drabenex.crackme.gallery.adapter.EventHandler {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterItemCallbackA(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.gallery.adapter.EventHandler create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterItemCallbackA(presenter);
    }

    /**
     * PresenterItemCallbackA through E share this shape and differ only in the presenter method
     * called, so the class chosen decides the action.
     */
    @Override
    public void handle(final com.drabenex.crackme.chat.adapter.ChatItem data) {
        this.presenter.onItemClicked(data);
    }
}
