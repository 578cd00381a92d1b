package com.drabenex.gamescommon.login.ui;

/**
 * Tells why a login failed, with an OK button.
 */
public class LoginErrorDialog extends com.drabenex.tools.widget.dialog.MessageDialog {

    public static LoginErrorDialog newInstance(String message) {
        LoginErrorDialog dialog = new LoginErrorDialog();
        dialog.setArguments(createMessageArguments(message, "OK"));
        return dialog;
    }
}
