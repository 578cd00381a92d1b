package com.drabenex.tools.widget.dialog;

import android.os.Bundle;

/**
 * Yes/no question: yes closes it and calls handleAction, no calls handleCancel, on the target
 * fragment, the parent fragment or the activity.
 */
public class ConfirmationDialog extends BaseDialogFragment {

    public interface ConfirmationListener {
        void handleAction(Bundle data);

        void handleCancel(Bundle data);
    }

    public static ConfirmationDialog newInstance(String message, String yes, String no, Bundle args) {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setArguments(newArguments(null, message, yes, no, args));
        return dialog;
    }

    @Override
    public void onFirstOptionSelected(Bundle args) {
        dismiss();
        Object listener = getListener();
        if (listener instanceof ConfirmationListener) {
            ((ConfirmationListener) listener).handleAction(args);
        }
    }

    @Override
    public void onSecondOptionSelected(Bundle args) {
        dismiss();
        Object listener = getListener();
        if (listener instanceof ConfirmationListener) {
            ((ConfirmationListener) listener).handleCancel(args);
        }
    }
}
