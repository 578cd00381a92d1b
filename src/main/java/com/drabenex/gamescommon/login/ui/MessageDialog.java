package com.drabenex.gamescommon.login.ui;

/**
 * A message of the login screen, with an OK button.
 */
public class MessageDialog extends com.drabenex.tools.widget.dialog.MessageDialog {

    public static MessageDialog newInstance(String message) {
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(createMessageArguments(message, "OK"));
        return dialog;
    }
}
