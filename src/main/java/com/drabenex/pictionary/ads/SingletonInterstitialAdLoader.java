/*
 * Keeps one BaseInterstitialAdLoader for the whole process, bound to the application context
 * rather than to the caller's context. getOrCreate builds it on first use, fills the mediation
 * manager and context the base class reads, and creates its load listener.
 */
package com.drabenex.pictionary.ads;

import android.content.Context;

import com.drabenex.gamescommon.mediation.MediationManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonInterstitialAdLoader extends BaseInterstitialAdLoader {

    private static SingletonInterstitialAdLoader instance;

    private Context appContext;

    private SingletonInterstitialAdLoader(Context applicationContext) {
        appContext = applicationContext;
    }

    public static SingletonInterstitialAdLoader getOrCreate(Context context) {
        if (instance == null) {
            // Clears the OnViewChangedNotifier during initialization and restores the previous one
            // afterwards, so the caller's notifier is unchanged on return.
            OnViewChangedNotifier contextScope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            instance = new SingletonInterstitialAdLoader(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(contextScope);
        }
        return instance;
    }

    /**
     * Fills the protected fields that loadInterstitial and createAdView read.
     */
    private void initialize() {
        this.mediationManager = MediationManager_.getInstance_(appContext);
        this.context = appContext;
        initLoadListener();
    }
}
