/*
 * ConfirmListener that forwards the confirmed result Bundle, together with the ChatFragment
 * captured at creation, to ChatFragment.onFirstDialogConfirmed. It does nothing else with the
 * result.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

import com.drabenex.crackme.ui.dialog.ConfirmListener;

final class FirstDialogBundleListener implements ConfirmListener {

    private final ChatFragment fragment;

    private FirstDialogBundleListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static ConfirmListener create(ChatFragment fragment) {
        return new FirstDialogBundleListener(fragment);
    }

    @Override
    public void onConfirmed(Bundle result) {
        ChatFragment.onFirstDialogConfirmed(fragment, result);
    }
}
