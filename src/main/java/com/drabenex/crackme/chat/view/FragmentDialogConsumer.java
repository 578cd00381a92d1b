/*
 * Consumer that forwards each accepted AttachmentConfirmDialog, with the captured fragment, to
 * ChatFragment.showAttachmentConfirm.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog;

final class FragmentDialogConsumer implements com.annimon.stream.function.Consumer {

    private final ChatFragment fragment;

    private FragmentDialogConsumer(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static com.annimon.stream.function.Consumer create(final ChatFragment fragment) {
        return new FragmentDialogConsumer(fragment);
    }

    @Override
    public void accept(final Object arg) {
        // This has the same shape as DialogConsumer but calls showAttachmentConfirm instead of
        // showConfirmDialog. Swapping the two classes changes which fragment method runs.
        ChatFragment.showAttachmentConfirm(fragment, (AttachmentConfirmDialog) arg);
    }
}
