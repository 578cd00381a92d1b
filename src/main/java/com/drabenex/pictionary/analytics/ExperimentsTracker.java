/*
 * Implements ConfigEditor by writing each setting it receives as a tracking attribute on the
 * stored context, one attribute key per setter.
 */
package com.drabenex.pictionary.analytics;

import android.content.Context;

import com.drabenex.pictionary.config.ConfigEditor;
import com.drabenex.tracking.Tracking;

public final class ExperimentsTracker implements ConfigEditor {
    private final Context context;

    public ExperimentsTracker(Context context) {
        this.context = context;
    }

    @Override
    public void setGroup(String abTestingGroup) {
        Tracking.setAttribute(this.context, AnalyticsEvent.abTestGroup, abTestingGroup);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // The flag is stored under the hasInterstitials key as a boolean, not as a string.
        Tracking.setAttribute(this.context, AnalyticsEvent.hasInterstitials, isEnabled);
    }

    @Override
    public void setOverride(String enabledToggles) {
        Tracking.setAttribute(this.context, AnalyticsEvent.userToggles, enabledToggles);
    }
}
