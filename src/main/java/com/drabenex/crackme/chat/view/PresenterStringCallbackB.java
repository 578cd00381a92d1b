/*
 * Logger implementation that passes each string it receives to the captured presenter's
 * onCopyRequested.
 */
package com.drabenex.crackme.chat.view;

final class PresenterStringCallbackB implements com.drabenex.crackme.chat.adapter2.Logger {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterStringCallbackB(com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.chat.adapter2.Logger create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterStringCallbackB(presenter);
    }

    /**
     * Although the interface method is named log, the string goes to onCopyRequested and is not
     * written anywhere by this class.
     */
    @Override
    public void log(final String message) {
        this.presenter.onCopyRequested(message);
    }
}
