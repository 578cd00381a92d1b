/*
 * Wraps the presenter call access$10100 in a Runnable, so it can be executed later.
 */
package com.drabenex.crackme.chat.presenter;

final class ViewClearRunnable implements Runnable {

    private final ChatPresenter presenter;

    private ViewClearRunnable(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable of(final ChatPresenter presenter) {
        return new ViewClearRunnable(presenter);
    }

    @Override
    public void run() {
        // Each run() makes the call again on the same presenter.
        ChatPresenter.access$10100(presenter);
    }
}
