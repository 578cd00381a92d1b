package com.drabenex.tracking.appsflyer;

public final class AppsFlyerResources {

    /**
     * Numeric resource ids. The api key id is the one AppsFlyerTracker.init reads.
     */
    public static final class StringResources {

        public static final int com_appsflyer_api_key;
        public static final int status_bar_notification_info_overflow = 2131887995;

        static {
            com_appsflyer_api_key = 2131886391;
        }
    }
}
