/*
 * BundleConfirmListener that hands each confirmed Bundle to onBundleConfirmed on the ChatPresenter
 * captured at creation.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

final class PresenterBundleCallbackAlt implements com.drabenex.crackme.chat.callback.BundleConfirmListener {

    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterBundleCallbackAlt(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.chat.callback.BundleConfirmListener create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterBundleCallbackAlt(presenter);
    }

    @Override
    public void onConfirmed(final Bundle bundle) {
        // This makes the same presenter call as PresenterBundleCallback, so the two classes differ
        // only in identity, not in behaviour.
        this.presenter.onBundleConfirmed(bundle);
    }
}
