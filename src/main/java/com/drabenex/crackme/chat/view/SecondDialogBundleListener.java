/*
 * ConfirmListener that hands the confirmed result Bundle, together with the ChatFragment stored at
 * creation, to ChatFragment.onSecondDialogConfirmed. It adds no handling of its own.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

import com.drabenex.crackme.ui.dialog.ConfirmListener;

final class SecondDialogBundleListener implements ConfirmListener {

    private final ChatFragment fragment;

    private SecondDialogBundleListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static ConfirmListener create(ChatFragment fragment) {
        return new SecondDialogBundleListener(fragment);
    }

    @Override
    public void onConfirmed(Bundle result) {
        ChatFragment.onSecondDialogConfirmed(fragment, result);
    }
}
