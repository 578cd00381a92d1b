/*
 * Runnable that calls ChatPresenter.refresh each time it runs, holding only the presenter it was
 * created with.
 */
package com.drabenex.crackme.chat.presenter;

final class ChatRefreshRunnable implements Runnable {

    private final ChatPresenter presenter;

    private ChatRefreshRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(ChatPresenter presenter) {
        return new ChatRefreshRunnable(presenter);
    }

    @Override
    public void run() {
        presenter.refresh();
    }
}
