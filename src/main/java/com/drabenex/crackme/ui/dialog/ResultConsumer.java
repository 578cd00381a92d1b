package com.drabenex.crackme.ui.dialog;

import com.drabenex.crackme.chat.options.ConfirmationListener;

final class ResultConsumer implements com.c.a.a.d_2 {
    private final ConfirmationDialog dialog;

    private ResultConsumer(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    public static com.c.a.a.d_2 create(ConfirmationDialog dialog) {
        return new ResultConsumer(dialog);
    }

    @Override
    public void accept(Object obj) {
        final ConfirmationListener confirmationListener = (ConfirmationListener)obj;
        // Builds the result at accept time, so it reflects the check box state at the moment
        // accept was clicked.
        confirmationListener.onConfirmed(this.dialog.buildResult());
    }
}
