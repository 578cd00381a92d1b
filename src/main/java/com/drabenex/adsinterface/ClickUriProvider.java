/*
 * Supplies the URI the fallback banner opens; null means no action.
 */
package com.drabenex.adsinterface;

import android.net.Uri;

public interface ClickUriProvider {
    Uri getClickUri();
}
