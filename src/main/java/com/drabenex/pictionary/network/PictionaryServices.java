/*
 * Lazily created, process-wide BaseServices instance. On the first getInstance call it is built
 * from the application context, and initialize fills the inherited fields with instances from the
 * shared libraries, creates a DefaultServerConfig and sets its base URL. While it is built, the
 * androidannotations view-change notifier is swapped for null and put back afterwards.
 */
package com.drabenex.pictionary.network;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.tools.api.client.ClientSettings;
import com.drabenex.tools.api.client.presenterProperties;
import com.drabenex.tools.helpers.ContextSingleton;

public final class PictionaryServices extends BaseServices {
    private static PictionaryServices instance;
    private Context context;

    public static PictionaryServices getInstance(final Context context) {
        if (instance == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousScope =
                    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);

            // The application context is kept, so the long-lived instance holds no activity.
            instance = new PictionaryServices(context.getApplicationContext());
            instance.initialize();

            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousScope);
        }

        return instance;
    }

    private PictionaryServices(final Context context) {
        this.context = context;
    }

    private void initialize() {
        contextSingleton = ContextSingleton.getInstance(context);
        clientSettings = ClientSettings.getInstance(context);
        loginDataSource = LoginSessionProvider.getInstance(context);
        userDataSource = ContextLoginDataSource.getInstance(context);
        service = presenterProperties.getInstance(context);
        appContext = context;
        serverConfig = new DefaultServerConfig(context);
        // Must come after serverConfig is assigned, since applyBaseUrl writes into it; applyClient
        // is not called here, so the config keeps the client DefaultServerConfig built.
        applyBaseUrl();
    }
}
