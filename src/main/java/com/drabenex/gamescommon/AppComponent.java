/*
 * Builds an AppComponentBase whose shared services all come from one Context: the constructor
 * stores the context, then fills the inherited fields with the login data source, session manager
 * and context singleton from their getInstance factories.
 */
package com.drabenex.gamescommon;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.tools.helpers.ContextSingleton;
import com.drabenex.tools.user.session.UserSessionManager;

public final class AppComponent extends AppComponentBase {
    private Context context;

    private AppComponent(Context context) {
        this.context = context;
        initServices();
    }

    public static AppComponent create(Context context) {
        return new AppComponent(context);
    }

    /**
     * Runs only from the constructor, after context is set, because every lookup reads it.
     */
    private void initServices() {
        loginDataSource = ContextLoginDataSource.getInstance(context);
        userSessionManager = UserSessionManager.getInstance(context);
        contextSingleton = ContextSingleton.getInstance(context);
        appContext = context;
    }
}
