/*
 * Stores the "user_name" argument into the dialog's userName field.
 */
package com.drabenex.crackme.ui.dialog;

final class UserNameConsumer implements com.annimon.stream.function.Consumer {
    private final AttachmentConfirmDialog dialog;

    private UserNameConsumer(AttachmentConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static com.annimon.stream.function.Consumer create(AttachmentConfirmDialog dialog) {
        return new UserNameConsumer(dialog);
    }

    @Override
    public void accept(Object param1) {
        // This runs only for a non-null name; otherwise userName stays null.
        this.dialog.userName = (String) param1;
    }
}
