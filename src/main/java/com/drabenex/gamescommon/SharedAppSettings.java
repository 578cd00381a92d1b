/*
 * Keeps one process-wide settings store bound to the application context, which therefore must
 * implement AppSettings or loading fails.
 */
package com.drabenex.gamescommon;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedAppSettings extends AppSettingsStore {
    //region Attributes
    private static SharedAppSettings instance;
    private Context appContext;
    //endregion

    //region Constructor
    private SharedAppSettings(Context context) {
        this.appContext = context;
    }
    //endregion

    //region Singleton
    public static SharedAppSettings getInstance(Context context) {
        if (SharedAppSettings.instance == null) {
        	// Removes the current AndroidAnnotations view notifier while the store is built and
        	// restores it afterward, so construction runs with none installed.
        	OnViewChangedNotifier holder =
                    OnViewChangedNotifier.replaceNotifier(null);
            SharedAppSettings.instance = new SharedAppSettings(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(holder);
        }
        return SharedAppSettings.instance;
    }
    //endregion

    //region Initializer
    private void init() {
        // Copies the context into the base-class field that loadPreferences reads.
        this.context = this.appContext;
        loadPreferences();
    }
    //endregion

}
