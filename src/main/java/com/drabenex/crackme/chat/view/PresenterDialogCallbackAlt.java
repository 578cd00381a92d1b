/*
 * AttachmentChoiceListener that calls onSecondaryAttachmentSelected on the captured presenter each
 * time the choice is selected.
 */
package com.drabenex.crackme.chat.view;

final class PresenterDialogCallbackAlt implements AttachmentDialogFragment.AttachmentChoiceListener {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterDialogCallbackAlt(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static AttachmentDialogFragment.AttachmentChoiceListener create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterDialogCallbackAlt(presenter);
    }

    /**
     * No data travels with the selection, so this class and PresenterDialogCallback differ solely
     * in the presenter method they trigger.
     */
    @Override
    public void onSelected() {
        this.presenter.onSecondaryAttachmentSelected();
    }
}
