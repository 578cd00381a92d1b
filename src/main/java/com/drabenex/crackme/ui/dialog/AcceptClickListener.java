/*
 * Forwards a click to ConfirmationDialog.onAcceptClicked, passing the clicked view along.
 */
package com.drabenex.crackme.ui.dialog;

import android.view.View;

final class AcceptClickListener implements View.OnClickListener {
    private final ConfirmationDialog dialog;

    private AcceptClickListener(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmationDialog dialog) {
        return new AcceptClickListener(dialog);
    }

    @Override
    public void onClick(View param1) {
        this.dialog.onAcceptClicked(param1);
    }
}
