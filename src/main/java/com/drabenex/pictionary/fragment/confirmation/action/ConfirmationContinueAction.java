package com.drabenex.pictionary.fragment.confirmation.action;

import com.drabenex.pictionary.fragment.confirmation.ConfirmationPresenter;

/**
 * Continue just finishes through the presenter. onResult does nothing, so only execute has an
 * effect.
 */
public class ConfirmationContinueAction implements ConfirmationAction {

    @Override
    public void execute(ConfirmationPresenter presenter) {
        presenter.onFinish();
    }

    @Override
    public void onResult(ConfirmationPresenter presenter) {
    }
}
