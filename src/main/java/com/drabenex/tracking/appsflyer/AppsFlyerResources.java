package com.drabenex.tracking.appsflyer;

import com.drabenex.tools.R;

public final class AppsFlyerResources {

    /**
     * Resource ids. The api key id is the one AppsFlyerTracker.init reads.
     */
    public static final class StringResources {

        public static final int com_appsflyer_api_key = R.string.com_appsflyer_api_key;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    }
}
