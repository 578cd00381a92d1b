/*
 * Consumer that casts each accepted object to AttachmentConfirmDialog and hands it, with the
 * captured fragment, to ChatFragment.showConfirmDialog.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog;

final class DialogConsumer implements com.annimon.stream.function.Consumer {

    private final ChatFragment fragment;

    private DialogConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(final ChatFragment fragment) {
        return new DialogConsumer(fragment);
    }

    @Override
    public void accept(final Object arg) {
        // A null dialog passes the cast and reaches showConfirmDialog as null.
        ChatFragment.showConfirmDialog(fragment, (AttachmentConfirmDialog) arg);
    }
}
