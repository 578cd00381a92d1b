/*
 * Decides whether an incoming Intent is a deep link by comparing its data URI scheme with the
 * scheme string read once from the app's resources.
 */
package com.drabenex.pictionary.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drabenex.pictionary.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkMatcher {

    private final String scheme;

    public DeepLinkMatcher(final Context context) {
        scheme = context.getString(R.string.deep_link_scheme);
    }

    public final boolean isDeepLink(final Intent intent) {
        Uri data = intent.getData();
        // Intents without data are never deep links, and the null-safe Intrinsics.areEqual gives
        // false for a URI with no scheme.
        return data != null ? Intrinsics.areEqual(scheme, data.getScheme()) : false;
    }

}
