/*
 * Supplies the single RecentlySearchedStore for the app, built on the application context and
 * loaded from preferences on first use.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppRecentlySearchedStore extends com.drabenex.gamescommon.findfriend.RecentlySearchedStore {

    public static com.drabenex.gamescommon.findfriend.AppRecentlySearchedStore getInstance(Context context) {
        if (instance == null) {
            // The global notifier is cleared while the store is created and loaded, then the
            // previous notifier is restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new com.drabenex.gamescommon.findfriend.AppRecentlySearchedStore(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private static com.drabenex.gamescommon.findfriend.AppRecentlySearchedStore instance;

    private AppRecentlySearchedStore(Context context) {
        appContext = context;
    }

    private Context appContext;

    private void init() {
        // loadRecent reads preferences through context, so context is assigned first.
        context = appContext;
        loadRecent();
    }
}
