/*
 * Reads the configuration afresh on every call through isEnabled, so switching interstitials on or
 * off affects the very next call without rebuilding this wrapper. Each method wraps its delegate
 * call in a Function0 that returns Unit, and runIfEnabled gives null when disabled. The two show
 * methods use that null to finish the caller's callback themselves, so a caller waiting on
 * onFinished still gets it.
 */
package com.drabenex.pictionary.ads;

import android.app.Activity;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards calls to the delegate only while the configuration has interstitials enabled; otherwise
 * calls are ignored, except that a show still finishes at once.
 */
public final class ConfigGatedInterstitialAdLoader implements InterstitialAdLoader {

    /**
     * Receives every call made while interstitials are enabled.
     */
    private final InterstitialAdLoader delegate;
    private final FindConfigurationInteractor findConfigurationInteractor;

    public ConfigGatedInterstitialAdLoader(InterstitialAdLoader defaultInterstitialAdLoader, FindConfigurationInteractor findConfigurationInteractor) {
        // Fails at construction when either argument is null.
        Intrinsics.checkParameterIsNotNull(defaultInterstitialAdLoader, "defaultInterstitialAdLoader");
        Intrinsics.checkParameterIsNotNull(findConfigurationInteractor, "findConfigurationInteractor");
        this.delegate = defaultInterstitialAdLoader;
        this.findConfigurationInteractor = findConfigurationInteractor;
    }

    /**
     * Returns the block's result when enabled and null otherwise; as every block here returns
     * Unit.INSTANCE, null means only that the call was skipped.
     */
    private final <T> T runIfEnabled(Function0<? extends T> block) {
        return isEnabled() ? block.invoke() : null;
    }

    /**
     * Queried on every call and never cached.
     */
    private final boolean isEnabled() {
        return findConfigurationInteractor.findConfiguration().isInterstitialsEnabled();
    }

    @Override
    public void loadInterstitial(Activity activity) {
        // When disabled no load starts and nothing is reported back to the caller.
        runIfEnabled(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                delegate.loadInterstitial(activity);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showInterstitial(AdNetwork.AdShowCallback interstitialShowListener) {
        Intrinsics.checkParameterIsNotNull(interstitialShowListener, "interstitialShowListener");
        // While disabled the show finishes at once, as the delegate does when no ad is ready.
        Unit shown = runIfEnabled(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                delegate.showInterstitial(interstitialShowListener);
                return Unit.INSTANCE;
            }
        });
        if (shown == null) {
            interstitialShowListener.onFinished();
        }
    }

    @Override
    public void showInterstitialWithListener(AdNetwork.AdShowCallback interstitialShowListener, AdEventListener adEventListener) {
        Intrinsics.checkParameterIsNotNull(interstitialShowListener, "interstitialShowListener");
        Intrinsics.checkParameterIsNotNull(adEventListener, "adEventListener");
        // Same gating as showInterstitial; when disabled the adEventListener is dropped and
        // receives no events.
        Unit shown = runIfEnabled(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                delegate.showInterstitialWithListener(interstitialShowListener, adEventListener);
                return Unit.INSTANCE;
            }
        });
        if (shown == null) {
            interstitialShowListener.onFinished();
        }
    }

    @Override
    public void destroy() {
        // When disabled the delegate is not destroyed and keeps any ad view it holds.
        runIfEnabled(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                delegate.destroy();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void resetListeners() {
        // Skipped when disabled, leaving the delegate's stored event listener in place.
        runIfEnabled(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                delegate.resetListeners();
                return Unit.INSTANCE;
            }
        });
    }
}
