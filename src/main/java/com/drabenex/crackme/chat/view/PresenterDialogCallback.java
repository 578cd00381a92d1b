/*
 * AttachmentChoiceListener that calls onPrimaryAttachmentSelected on the captured presenter each
 * time the choice is selected.
 */
package com.drabenex.crackme.chat.view;

final class PresenterDialogCallback implements AttachmentDialogFragment.AttachmentChoiceListener {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterDialogCallback(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static AttachmentDialogFragment.AttachmentChoiceListener create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterDialogCallback(presenter);
    }

    /**
     * onSelected carries no argument, so the class chosen decides which presenter method runs; the
     * Alt class calls onSecondaryAttachmentSelected instead.
     */
    @Override
    public void onSelected() {
        this.presenter.onPrimaryAttachmentSelected();
    }
}
