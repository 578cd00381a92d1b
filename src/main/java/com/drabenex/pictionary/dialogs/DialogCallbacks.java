/*
 * Declares a nested listener for a dialog's confirm and cancel outcomes.
 */
package com.drabenex.pictionary.dialogs;

public interface DialogCallbacks {

    interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

}
