/*
 * Forwards each terms-dialog callback to Tracking as a matching analytics event, using the context
 * given at construction.
 */
package com.drabenex.gamescommon.terms;

import android.content.Context;

import com.drabenex.gamescommon.analytics.AnalyticsEvents;
import com.drabenex.tracking.Tracking;

public class TermsTrackingListener implements TermsListener {

    private final Context context;

    public TermsTrackingListener(Context context) {this.context = context;}

    @Override
    public void onDialogShown() {
        // TermsOfUseService calls this when it creates the dialog, so this event counts dialog
        // builds rather than every display.
        Tracking.track(context, AnalyticsEvents.GDPR_POPUP_SHOW);
    }

    @Override
    public void onAccepted() {
        Tracking.track(context, AnalyticsEvents.GDPR_POPUP_ACCEPT);
    }

    @Override
    public void onTermsClicked() {
        Tracking.track(context, AnalyticsEvents.GDPR_POPUP_TERMS);
    }
}
