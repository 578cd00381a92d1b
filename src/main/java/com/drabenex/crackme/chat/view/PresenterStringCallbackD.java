/*
 * Logger implementation that passes each string it receives to the captured presenter's
 * onLinkClicked.
 */
package com.drabenex.crackme.chat.view;

final class PresenterStringCallbackD implements com.drabenex.crackme.chat.adapter2.Logger {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterStringCallbackD(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.chat.adapter2.Logger create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterStringCallbackD(presenter);
    }

    /**
     * The string is forwarded unchanged, with no parsing or validation before onLinkClicked.
     */
    @Override
    public void log(final String message) {
        this.presenter.onLinkClicked(message);
    }
}
