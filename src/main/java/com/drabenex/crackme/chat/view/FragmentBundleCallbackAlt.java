/*
 * ConfirmListener that forwards each confirmed Bundle and the captured ChatFragment to the static
 * ChatFragment.handleConfirmation.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

import com.drabenex.crackme.ui.dialog.ConfirmListener;

final class FragmentBundleCallbackAlt implements ConfirmListener {

    private final ChatFragment fragment;

    private FragmentBundleCallbackAlt(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static ConfirmListener create(final ChatFragment fragment) {
        return new FragmentBundleCallbackAlt(fragment);
    }

    @Override
    public void onConfirmed(final Bundle bundle) {
        // No cast is needed because onConfirmed already receives a Bundle, so a null bundle
        // reaches handleConfirmation unchanged.
        ChatFragment.handleConfirmation(this.fragment, bundle);
    }
}
