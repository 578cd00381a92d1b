package com.drabenex.tracking.amplitude;

public final class AmplitudeResources {

    public static final class Strings {
        /**
         * Assigned in the static block, so callers read it at run time instead of inlining it.
         */
        public static final int com_amplitude_api_key;
        public static final int status_bar_notification_info_overflow = 2131887995;

        static {
            com_amplitude_api_key = 2131886375;
        }
    }

}
