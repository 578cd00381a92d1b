/*
 * Stream consumer that captures a ChatFragment and a Bundle. Each accepted object is cast to Uri
 * and passed, together with both, to ChatFragment.handleUriWithBundle, so the same Bundle
 * accompanies every Uri it receives.
 */
package com.drabenex.crackme.chat.view;

import android.net.Uri;
import android.os.Bundle;

final class UriWithBundleConsumer implements com.annimon.stream.function.Consumer {
    private final ChatFragment fragment;
    private final Bundle bundle;

    private UriWithBundleConsumer(ChatFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public static com.annimon.stream.function.Consumer create(ChatFragment fragment, Bundle bundle) {
        return new UriWithBundleConsumer(fragment, bundle);
    }

    @Override
    public void accept(Object o) {
        ChatFragment.handleUriWithBundle(fragment, bundle, (Uri) o);
    }
}
