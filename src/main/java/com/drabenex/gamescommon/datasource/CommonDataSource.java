/*
 * A process-wide FriendsDataSource built on the application context. getInstance creates it once,
 * and init fills the inherited collaborator fields from their own shared instances before calling
 * initialize. loadUserData moves the inherited load onto a background thread and sends any
 * throwable to the default uncaught exception handler.
 */
package com.drabenex.gamescommon.datasource;

import android.content.Context;

import com.drabenex.gamescommon.datasource.local.LocalDataStore;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.menu.friends.ContextFriendsManager;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.tools.common.providers.ContextResourceProvider;
import com.drabenex.tools.common.providers.ContextServiceProvider;
import com.drabenex.tools.helpers.ContextSingleton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Date;

public final class CommonDataSource extends FriendsDataSource{

    private static CommonDataSource instance;
    private Context context;

    private CommonDataSource(Context context) {
        this.context = context;
    }

    public static CommonDataSource getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context keeps the static instance from holding on to an
            // Activity, and later calls ignore whatever context they pass.
            instance = new CommonDataSource(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    /**
     * Every collaborator is assigned before initialize() runs last, so the setup it does sees all
     * of them set.
     */
    private void init() {
        contextSingleton = ContextSingleton.getInstance(context);
        serviceProvider = ContextServiceProvider.getInstance(context);
        loginSessionProvider = LoginSessionProvider.obtain(context);
        loginDataSource = ContextLoginDataSource.getInstance(context);
        resourceProvider = ContextResourceProvider.getInstance(context);
        notificationFilterHub = NotificationFilterHub.getInstance(context);
        friendsManager = ContextFriendsManager.getInstance(context);
        appContext = context;
        // Unlike the other collaborators, which come from getInstance or obtain, a new
        // LocalDataStore is made for this instance.
        localDataStore = new LocalDataStore(context);
        initialize();
    }

    // Runs the inherited request on a background thread
    @Override
    public void loadUserData(final Long userId, final Date date, final FriendsDataSource.Callback callback) {
        // Returns at once. The inherited load, and whatever it does with callback, runs later on
        // an executor thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    // The qualified CommonDataSource.super is needed to reach FriendsDataSource's
                    // version from inside the anonymous Task; a plain super would refer to Task.
                    CommonDataSource.super.loadUserData(userId, date, callback);
                } catch (Throwable e) {
                    // The throwable is handed to the process's default handler instead of being
                    // lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
