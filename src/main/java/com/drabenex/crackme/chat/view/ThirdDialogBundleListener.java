/*
 * ConfirmListener that forwards the confirmed result Bundle, together with the ChatFragment
 * captured at creation, to ChatFragment.onThirdDialogConfirmed. It does nothing else with the
 * result.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

import com.drabenex.crackme.ui.dialog.ConfirmListener;

final class ThirdDialogBundleListener implements ConfirmListener {

    private final ChatFragment fragment;

    private ThirdDialogBundleListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static ConfirmListener create(ChatFragment fragment) {
        return new ThirdDialogBundleListener(fragment);
    }

    @Override
    public void onConfirmed(Bundle result) {
        ChatFragment.onThirdDialogConfirmed(fragment, result);
    }
}
