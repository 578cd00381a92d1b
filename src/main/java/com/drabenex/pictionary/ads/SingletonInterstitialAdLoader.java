package com.drabenex.pictionary.ads;

import android.content.Context;

import com.drabenex.gamescommon.mediation.MediationManager_;

import org.androidannotations.api.b.c_2;

/**
 * Holds the application context rather than an Activity, so the process-wide instance doesn't keep
 * an Activity alive.
 */
public final class SingletonInterstitialAdLoader extends BaseInterstitialAdLoader {

    private static SingletonInterstitialAdLoader instance;

    private Context appContext;

    private SingletonInterstitialAdLoader(Context applicationContext) {
        appContext = applicationContext;
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance unchanged.
     */
    public static SingletonInterstitialAdLoader getOrCreate(Context context) {
        if (instance == null) {
            c_2 contextScope = c_2.a((c_2) null);
            instance = new SingletonInterstitialAdLoader(context.getApplicationContext());
            instance.initialize();
            c_2.a(contextScope);
        }
        return instance;
    }

    private void initialize() {
        this.mediationManager = MediationManager_.getInstance_(appContext);
        this.context = appContext;
        initLoadListener();
    }
}
