/*
 * Receives the media Uri taken from the dialog's arguments and stores it on the
 * AttachmentConfirmDialog.
 */
package com.drabenex.crackme.ui.dialog;

import android.net.Uri;

final class AttachmentUriConsumer implements com.annimon.stream.function.Consumer {
    private final AttachmentConfirmDialog dialog;

    private AttachmentUriConsumer(AttachmentConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static com.annimon.stream.function.Consumer create(AttachmentConfirmDialog dialog) {
        return new AttachmentUriConsumer(dialog);
    }

    @Override
    public void accept(Object param1) {
        // The value comes from an Optional built from the "file_path" Parcelable, so it is a
        // non-null Uri.
        this.dialog.setMediaUri((Uri) param1);
    }
}
