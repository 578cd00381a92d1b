/*
 * Delivers a ConfirmationDialog's result to the ConfirmationListener that the Optional it is
 * applied to holds.
 */
package com.drabenex.crackme.ui.dialog;

import com.drabenex.crackme.chat.options.ConfirmationListener;

final class ResultConsumer implements com.annimon.stream.function.Consumer {
    private final ConfirmationDialog dialog;

    private ResultConsumer(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    public static com.annimon.stream.function.Consumer create(ConfirmationDialog dialog) {
        return new ResultConsumer(dialog);
    }

    @Override
    public void accept(Object obj) {
        final ConfirmationListener confirmationListener = (ConfirmationListener)obj;
        // buildResult runs only here, when a callback exists, and reads the dialog's check box and
        // arguments.
        confirmationListener.onConfirmed(this.dialog.buildResult());
    }
}
