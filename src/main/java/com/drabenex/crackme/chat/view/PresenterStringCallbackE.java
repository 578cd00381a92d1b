/*
 * Logger implementation that passes each string it receives to the captured presenter's
 * onShareRequested.
 */
package com.drabenex.crackme.chat.view;

final class PresenterStringCallbackE implements com.drabenex.crackme.chat.adapter2.Logger {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterStringCallbackE(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.chat.adapter2.Logger create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterStringCallbackE(presenter);
    }

    /**
     * This is the same target as PresenterStringCallbackC, so both route strings to
     * onShareRequested.
     */
    @Override
    public void log(final String message) {
        this.presenter.onShareRequested(message);
    }
}
