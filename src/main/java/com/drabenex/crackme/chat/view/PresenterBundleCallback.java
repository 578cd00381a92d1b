/*
 * BundleConfirmListener that forwards each confirmed Bundle to the captured ChatPresenter's
 * onBundleConfirmed.
 */
package com.drabenex.crackme.chat.view;

import android.os.Bundle;

final class PresenterBundleCallback implements com.drabenex.crackme.chat.callback.BundleConfirmListener {

    /**
     * Unlike the fragment callbacks, this holds the presenter itself, so the forward is an
     * instance call rather than a static helper.
     */
    private final com.drabenex.crackme.chat.presenter.ChatPresenter presenter;

    private PresenterBundleCallback(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.drabenex.crackme.chat.callback.BundleConfirmListener create(final com.drabenex.crackme.chat.presenter.ChatPresenter presenter) {
        return new PresenterBundleCallback(presenter);
    }

    @Override
    public void onConfirmed(final Bundle bundle) {
        this.presenter.onBundleConfirmed(bundle);
    }
}
