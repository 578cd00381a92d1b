/*
 * Closes the ConfirmationDialog on click, without calling its result callback.
 */
package com.drabenex.crackme.ui.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final ConfirmationDialog dialog;

    private CancelClickListener(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmationDialog dialog) {
        return new CancelClickListener(dialog);
    }

    @Override
    public void onClick(View param1) {
        this.dialog.dismiss();
    }
}
