/*
 * Turns the presenter call access$8400 into a Runnable, so it can run later or be started by
 * another component.
 */
package com.drabenex.crackme.chat.presenter;

final class RefreshRunnable implements Runnable {

    private final ChatPresenter presenter;

    private RefreshRunnable(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable of(final ChatPresenter presenter) {
        return new RefreshRunnable(presenter);
    }

    @Override
    public void run() {
        ChatPresenter.access$8400(presenter);
    }
}
