/*
 * Defines a fixed set of shared analytics event instances, each built once when the class loads
 * and reused wherever that event is reported. Every constant only passes its name string to the
 * Event superclass, so that string is all that tells the events apart. Names follow two styles:
 * spaced "Category - Action" labels and lower-case underscore labels for the consent popup.
 */
package com.drabenex.gamescommon.analytics;

import com.drabenex.tracking.Event;

public class AnalyticsEvents extends Event {
    public final static AnalyticsEvents CONVERSION_SHOW_LANDING = new AnalyticsEvents("Conversion - Show Landing");
    public final static AnalyticsEvents CONVERSION_CLICK_BUTTON = new AnalyticsEvents("Conversion - Click button");
    public final static AnalyticsEvents CONVERSION_REGISTER_OK = new AnalyticsEvents("Conversion - Register OK");
    public final static AnalyticsEvents CONVERSION_REGISTER_FAIL = new AnalyticsEvents("Conversion - Register Fail");
    public final static AnalyticsEvents CONVERSION_COUNTRY_CONFIRM = new AnalyticsEvents("Conversion - Country Confirm");
    public final static AnalyticsEvents CONVERSION_LOGIN_ASK_PASSWORD= new AnalyticsEvents("Conversion - Login ask password");
    public final static AnalyticsEvents BANNER_LOCO_CLOSE = new AnalyticsEvents("Banner Loco - Close");
    public final static AnalyticsEvents BANNER_LOCO_TAP = new AnalyticsEvents("Banner Loco - Tap");

    public final static AnalyticsEvents NAVIGATION_VIEW_PROFILE_SETTINGS = new AnalyticsEvents("Navigation - View Profile Settings");
    public final static AnalyticsEvents NAVIGATION_VIEW_PROFILE_ACCOUNT = new AnalyticsEvents("Navigation - View Profile Account");

    public final static AnalyticsEvents SOCIAL_FOLLOW_PLAYER = new AnalyticsEvents("Social - Follow player");
    public final static AnalyticsEvents SOCIAL_SEND_EXTRA_LIVE = new AnalyticsEvents("Social - Send extra live");

    /**
     * These three use lower-case underscore names, unlike the spaced labels above, so any code
     * matching events by name must use these exact strings.
     */
    public final static AnalyticsEvents GDPR_POPUP_SHOW = new AnalyticsEvents("gdpr_popup_show");
    public final static AnalyticsEvents GDPR_POPUP_ACCEPT = new AnalyticsEvents("gdpr_popup_accept");
    public final static AnalyticsEvents GDPR_POPUP_TERMS = new AnalyticsEvents("gdpr_popup_terms");


    /**
     * Public, so callers can create events beyond the constants; it stores nothing itself and only
     * forwards the name.
     */
    public AnalyticsEvents(String eventName) {
        super(eventName);
    }
}
