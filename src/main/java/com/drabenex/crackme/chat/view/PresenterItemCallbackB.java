/*
 * EventHandler that hands each ChatItem it receives to the captured presenter's onItemLongClicked.
 */
package com.drabenex.crackme.chat.view;

final class PresenterItemCallbackB implements com.drabenex.crackme.gallery.adapter.EventHandler {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterItemCallbackB(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.gallery.adapter.EventHandler create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterItemCallbackB(presenter);
    }

    /**
     * The ChatItem is passed on as received, with no cast or null check in between.
     */
    @Override
    public void handle(final com.drabenex.crackme.chat.adapter.ChatItem data) {
        this.presenter.onItemLongClicked(data);
    }
}
