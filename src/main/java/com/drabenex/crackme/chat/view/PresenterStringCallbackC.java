/*
 * Logger implementation that passes each string it receives to the captured presenter's
 * onShareRequested.
 */
package com.drabenex.crackme.chat.view;

final class PresenterStringCallbackC implements com.drabenex.crackme.chat.adapter2.Logger {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterStringCallbackC(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.chat.adapter2.Logger create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterStringCallbackC(presenter);
    }

    /**
     * PresenterStringCallbackE makes this same call, so the two classes behave identically.
     */
    @Override
    public void log(final String message) {
        this.presenter.onShareRequested(message);
    }
}
