/*
 * Keeps one AppConfigManager per process. It is built on the first getInstance call from the
 * application context, and then the login session source and key-value store read by the inherited
 * getAppConfig are wired in.
 */
package com.drabenex.gamescommon.appconfig;

import android.content.Context;

import com.drabenex.gamescommon.datasource.KeyValueStoreProvider;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppConfigManager extends AppConfigStore {

    private Context context;
    private static AppConfigManager instance;

    private AppConfigManager(Context context) {
        this.context = context;
    }

    public static AppConfigManager getInstance(Context context) {
        if (instance == null) {
            // Clears the current view notifier while the sources are built and restores it
            // afterwards, so nothing created here binds to an outer view's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppConfigManager(context.getApplicationContext());
            instance.initDataSources();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initDataSources() {
        userSessionStore = LoginSessionProvider.getInstance(context);
        keyValueStore = KeyValueStoreProvider.getInstance(context);
    }
}
