/*
 * EventHandler that hands each ChatItem it receives to the captured presenter's onRetryClicked.
 */
package com.drabenex.crackme.chat.view;

final class PresenterItemCallbackC implements com.drabenex.crackme.gallery.adapter.EventHandler {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterItemCallbackC(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.gallery.adapter.EventHandler create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterItemCallbackC(presenter);
    }

    /**
     * A null item is forwarded as is, so onRetryClicked must cope with it.
     */
    @Override
    public void handle(final com.drabenex.crackme.chat.adapter.ChatItem data) {
        this.presenter.onRetryClicked(data);
    }
}
