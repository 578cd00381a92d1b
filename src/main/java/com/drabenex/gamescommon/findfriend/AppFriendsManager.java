/*
 * Builds the single FriendsManager used by the app, wiring each collaborator it needs from
 * singletons or factories keyed on the application context. getInstance creates and initializes it
 * on the first call, and later calls return the same object.
 */
package com.drabenex.gamescommon.findfriend;

import android.content.Context;

import com.drabenex.gamescommon.appconfig.AppConfigManager;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.KeyValueStoreProvider;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.social.SocialServicesImpl;
import com.drabenex.tools.social.facebook.AndroidFacebookManager;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppFriendsManager extends FriendsManager {

    /**
     * Only the first call constructs the object, and it keeps the argument's application context,
     * so contexts passed by later callers are ignored.
     */
    public static AppFriendsManager getInstance(Context context) {
        if (instance == null) {
            // The global notifier is set to null while the instance is built and init runs, then
            // the previous notifier is put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppFriendsManager(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        return instance;
    }

    private static AppFriendsManager instance;

    private AppFriendsManager(Context context) {
        appContext = context;
    }

    private Context appContext;

    private void init()
    {
        friendsMerger = UserListMergerFactory.create(appContext);
        cache = KeyValueStoreProvider.getInstance(appContext);
        userSession = ContextLoginDataSource.getInstance(appContext);
        friendsDataSource = BirthdateStore.getInstance(appContext);
        appConfigStore = AppConfigManager.getInstance(appContext);
        recentlySearched = AppRecentlySearchedStore.getInstance(appContext);
        facebookLinker = SocialServicesImpl.create(appContext);
        facebookFriends = AndroidFacebookManager.getInstance(appContext);
        // context must be set before loadPreferences, which opens shared preferences through it.
        context = appContext;
        loadPreferences();
    }
}
