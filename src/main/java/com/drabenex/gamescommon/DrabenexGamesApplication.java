package com.drabenex.gamescommon;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.drabenex.adsinterface.ClickUriProvider;
import com.drabenex.gamescommon.datasource.BirthdateStore;
import com.drabenex.gamescommon.datasource.CommonDataSource;
import com.drabenex.gamescommon.datasource.DataSourceFactory;
import com.drabenex.gamescommon.datasource.dto.AdUnitDTO;
import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;
import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.gamescommon.login.ui.LoginScreen;
import com.drabenex.gamescommon.notification.gcm.GcmApplication;
import com.drabenex.gamescommon.shop.ShopManager;
import com.drabenex.tools.StoreChannel;
import com.drabenex.tools.b.SettingsManager;
import com.drabenex.tools.login.LoginStatusHolder;
import com.drabenex.tools.social.facebook.FacebookManager;

/**
 * Base of a game's Application: it holds the shared data sources (the generated subclass fills
 * the protected fields before onCreate) and names the game's settings to the shared code.
 */
public abstract class DrabenexGamesApplication extends Application
        implements AppSettingsStore.AppSettings, FacebookManager.AppIdProvider, StoreChannel, GcmApplication,
        LoginStatusHolder, LoginScreen.Callbacks, ClickUriProvider {

    protected LoginSessionProvider loginSessionProvider;
    protected BirthdateStore birthdateStore;
    protected CommonDataSource commonDataSource;
    protected DataSourceFactory dataSourceFactory;
    protected SettingsManager settingsManager;
    protected ContextLoginDataSource contextLoginDataSource;

    /**
     * Points the shared code at the game server.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        resetState();
    }

    /**
     * Forgets the shared state that belongs to one game server: the store's product list.
     */
    public void resetCommonState() {
        ShopManager.getInstance(this).setProductList(null);
    }

    public String getAuthorityPrefix() {
        return "";
    }

    public String getStoreUrl() {
        return "market://details?id=" + getPackageName();
    }

    /**
     * The house ad (AdBannerDefaultView's default layout) opens the game's page in the store.
     */
    @Override
    public Uri getClickUri() {
        return Uri.parse(getStoreUrl());
    }

    /**
     * Opens the game's page in the store, to update it.
     */
    @Override
    public void onUpdateAccepted() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public String getAppId() {
        return getFacebookAppId();
    }

    @Override
    public String getChannel() {
        return getMarketName();
    }

    @Override
    public String getSenderId() {
        return getString(R.string.fcm_sender_id);
    }

    public abstract void openDashboard(Activity activity);

    /**
     * A purchase the game server verified, with the server's answer, for the game to credit.
     */
    public void onPurchaseVerified(String answer) {
    }

    public abstract String getAuthority();

    public abstract String getPackageAuthority();

    public abstract AdUnitDTO[] getDefaultMediation();

    /** The game server's host for a server mode (production, staging...). */
    public abstract String getLabel(int mode);

    public abstract void resetState();

    public abstract boolean isDebugBuild();

    /** The chat host for a platform. */
    public abstract String getUrlForPlatform(int platform);

    @Override
    public abstract String getPreferencesName();

    public abstract String getGameId();

    public abstract int getUnknownErrorMessageId();

    public abstract String getFacebookAppId();

    public abstract String getFacebookNamespace();

    public abstract String getMarketName();

    public abstract String getApiKey();

    public abstract String getApiSecret();

    public abstract String getTrackingKey();

    public abstract String getAppPrefix();
}
