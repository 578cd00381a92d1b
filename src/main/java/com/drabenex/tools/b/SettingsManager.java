/*
 * Keeps one settings object for the whole process, built from the application context on the first
 * request. On creation it wires in analytics and the context, then loads stored values through the
 * inherited load method.
 */
package com.drabenex.tools.b;

import android.content.Context;
import com.drabenex.tools.analytics.AnalyticsFactory;

public final class SettingsManager extends Preferences {
    private static SettingsManager instance;
    private Context context;

    private SettingsManager(Context context) {
        super();
        this.context = context;
    }

    public static SettingsManager getInstance(Context context) {
        if (instance == null) {
            // The current notifier is set to null during construction and put back afterwards, so
            // this setup isn't tied to whatever component is being built at that moment.
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance = new SettingsManager(context.getApplicationContext());
            instance.initialize();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initialize() {
        this.analytics = AnalyticsFactory.getInstance(context);
        this.appContext = context;
        load();
    }
}
