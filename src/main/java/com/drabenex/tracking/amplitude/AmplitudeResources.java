/*
 * Exposes two string resource IDs from com.drabenex.tools.R under one Strings holder;
 * AmplitudeTracker reads its API key ID from here.
 */
package com.drabenex.tracking.amplitude;

import com.drabenex.tools.R;

public final class AmplitudeResources {

    public static final class Strings {
        public static final int com_amplitude_api_key = R.string.com_amplitude_api_key;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    }

}
