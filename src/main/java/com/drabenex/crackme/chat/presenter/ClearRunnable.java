/*
 * Wraps the presenter call access$8600 as a Runnable that takes no arguments, so it can be passed
 * to code that expects a Runnable.
 */
package com.drabenex.crackme.chat.presenter;

final class ClearRunnable implements Runnable {

    private final ChatPresenter presenter;

    private ClearRunnable(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable of(final ChatPresenter presenter) {
        return new ClearRunnable(presenter);
    }

    @Override
    public void run() {
        ChatPresenter.access$8600(presenter);
    }
}
