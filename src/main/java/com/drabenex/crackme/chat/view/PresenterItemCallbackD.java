/*
 * EventHandler that hands each ChatItem it receives to the captured presenter's onMediaClicked.
 */
package com.drabenex.crackme.chat.view;

final class PresenterItemCallbackD implements com.drabenex.crackme.gallery.adapter.EventHandler {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterItemCallbackD(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.gallery.adapter.EventHandler create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterItemCallbackD(presenter);
    }

    /**
     * Nothing is filtered here, so every event reaches onMediaClicked whatever kind of item it
     * carries.
     */
    @Override
    public void handle(final com.drabenex.crackme.chat.adapter.ChatItem data) {
        this.presenter.onMediaClicked(data);
    }
}
