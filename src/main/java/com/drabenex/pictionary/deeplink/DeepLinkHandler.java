package com.drabenex.pictionary.deeplink;

import android.net.Uri;

/** Handles the deep links whose host is getHost(). */
public interface DeepLinkHandler {
    void navigate(Uri deepLink);

    String getHost();
}
