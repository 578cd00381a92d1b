/*
 * Implements Logger by passing each logged message to ChatPresenter.onTextChanged. Any code
 * holding this Logger therefore reports text to the presenter given at creation.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.chat.adapter2.Logger;
import com.drabenex.crackme.chat.presenter.ChatPresenter;

final class PresenterTextListener implements Logger {
    private final ChatPresenter presenter;

    private PresenterTextListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Logger create(ChatPresenter presenter) {
        return new PresenterTextListener(presenter);
    }

    @Override
    public void log(String message) {
        presenter.onTextChanged(message);
    }
}
