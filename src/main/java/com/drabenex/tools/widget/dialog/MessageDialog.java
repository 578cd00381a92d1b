package com.drabenex.tools.widget.dialog;

import android.os.Bundle;

/**
 * A message with one button, which closes it.
 */
public class MessageDialog extends BaseDialogFragment {

    public interface DialogListener {
        void onDialogDismissed(Bundle args);
    }

    public static MessageDialog newInstance(String title, String message, String button, Bundle args) {
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(newArguments(title, message, button, null, args));
        return dialog;
    }

    public static MessageDialog newInstance(String message, String button) {
        return newInstance(null, message, button, null);
    }

    public static Bundle createMessageArguments(String message, String button) {
        return newArguments(null, message, button, null, null);
    }

    public static Bundle createArguments(String message, String button, Bundle extra) {
        return newArguments(null, message, button, null, extra);
    }

    @Override
    public void onFirstOptionSelected(Bundle args) {
        dismiss();
    }
}
