/*
 * Writes the A/B testing group and the toggle override string into Crashlytics as custom keys, so
 * both are recorded for crash reports. setEnabled does nothing.
 */
package com.drabenex.pictionary.analytics;

import com.crashlytics.android.Crashlytics;
import com.drabenex.pictionary.config.ConfigEditor;

//encapsulates crashlytics report methods
public final class CrashlyticsTracker implements ConfigEditor {
    @Override
    public void setGroup(String abTestingGroup) {
        Crashlytics.setString("AB Group", abTestingGroup);
    }

    @Override
    public void setOverride(String enabledToggles) {
        Crashlytics.setString("User toggles", enabledToggles);
    }

    @Override
    public void setEnabled(boolean isEnabled) {

    }
}
