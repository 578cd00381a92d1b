/*
 * Runnable that calls the presenter's reload each time it runs, so a reload can be posted or
 * scheduled as a plain task.
 */
package com.drabenex.crackme.chat.presenter;

final class ReloadTask implements Runnable {

    private final ChatPresenter presenter;

    private ReloadTask(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(ChatPresenter presenter) {
        return new ReloadTask(presenter);
    }

    @Override
    public void run() {
        presenter.reload();
    }

}
