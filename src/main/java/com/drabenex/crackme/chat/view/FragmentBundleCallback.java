/*
 * ConfirmListener that passes each confirmed Bundle, together with the captured ChatFragment, to
 * the static ChatFragment.handleConfirmed.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

import com.drabenex.crackme.ui.dialog.ConfirmListener;

final class FragmentBundleCallback implements ConfirmListener {

    private final ChatFragment fragment;

    private FragmentBundleCallback(final ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static ConfirmListener create(final ChatFragment fragment) {
        return new FragmentBundleCallback(fragment);
    }

    @Override
    public void onConfirmed(final Bundle bundle) {
        // This calls handleConfirmed, whereas FragmentBundleCallbackAlt calls handleConfirmation,
        // so the two classes are not interchangeable.
        ChatFragment.handleConfirmed(this.fragment, bundle);
    }
}
