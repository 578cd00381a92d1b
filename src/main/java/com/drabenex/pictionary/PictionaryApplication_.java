/*
 * Concrete application subclass that fills the parent's shared fields from singleton getters
 * before the parent's startup runs. onCreate must call injectDependencies before super.onCreate,
 * because the parent's onCreate reads the session provider, data sources, services, notification
 * chain and cache manager that these assignments provide. It keeps its own static instance,
 * separate from the parent's private one.
 */
package com.drabenex.pictionary;

import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.CommonDataSource;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.notification.NotificationFilterHub;
import com.drabenex.pictionary.network.PictionaryServices;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.storage.cache.CacheManagerFactory;

public final class PictionaryApplication_ extends PictionaryApplication {

    private static PictionaryApplication instance;

    @Override
    public void onCreate() {
        PictionaryApplication_.instance = this;
        injectDependencies();
        super.onCreate();
    }

    private void injectDependencies() {
        this.loginSessionProvider = LoginSessionProvider.getInstance(this);
        this.birthdateStore = BirthdateStore.getInstance(this);
        this.commonDataSource = CommonDataSource.getInstance(this);
        this.dataSourceFactory = DataSourceFactory.getInstance(this);
        this.settingsManager = SettingsManager.getInstance(this);
        this.contextLoginDataSource = ContextLoginDataSource.getInstance(this);
        this.services = PictionaryServices.getInstance(this);
        this.notificationFilterChain = NotificationFilterHub.getInstance(this);
        // Each value comes from a getInstance call that is passed this application.
        this.cacheManager = CacheManagerFactory.getInstance(this);
    }
}
