/*
 * Captures a Bundle and passes it with each accepted Uri to a static presenter call, so no
 * presenter instance is held or needed.
 */
package com.drabenex.crackme.chat.presenter;

import android.net.Uri;
import android.os.Bundle;

final class BundleUriConsumer implements com.annimon.stream.function.Consumer {

    private final Bundle bundle;

    private BundleUriConsumer(final Bundle bundle) {
        this.bundle = bundle;
    }

    public static com.annimon.stream.function.Consumer of(final Bundle bundle) {
        return new BundleUriConsumer(bundle);
    }

    @Override
    public void accept(final Object value) {
        // Any value that is not a Uri throws ClassCastException before the call runs.
        ChatPresenter.access$9100(bundle, (Uri) value);
    }
}
