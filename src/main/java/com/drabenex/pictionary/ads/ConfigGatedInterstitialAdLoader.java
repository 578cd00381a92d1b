package com.drabenex.pictionary.ads;

import android.app.Activity;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.pictionary.configuration.interactor.FindConfigurationInteractor;

import f.c.a.a_2;
import f.c.b.j_2;
import f.o;

/**
 * Forwards calls to the delegate only while the configuration has interstitials enabled; otherwise
 * calls are ignored.
 */
public final class ConfigGatedInterstitialAdLoader implements InterstitialAdLoader {

    private final InterstitialAdLoader delegate;
    private final FindConfigurationInteractor findConfigurationInteractor;

    public ConfigGatedInterstitialAdLoader(InterstitialAdLoader defaultInterstitialAdLoader, FindConfigurationInteractor findConfigurationInteractor) {
        j_2.b(defaultInterstitialAdLoader, "defaultInterstitialAdLoader");
        j_2.b(findConfigurationInteractor, "findConfigurationInteractor");
        this.delegate = defaultInterstitialAdLoader;
        this.findConfigurationInteractor = findConfigurationInteractor;
    }

    private final <T> T runIfEnabled(a_2<? extends T> block) {
        // Checked on every call, so a configuration change applies immediately; yields null when
        // disabled.
        return isEnabled() ? block.a() : null;
    }

    private final boolean isEnabled() {
        return findConfigurationInteractor.findConfiguration().isInterstitialEnabled();
    }

    @Override
    public void loadInterstitial(Activity activity) {
        runIfEnabled(new a_2<o>() {
            @Override
            public o a() {
                delegate.loadInterstitial(activity);
                return o.a;
            }
        });
    }

    @Override
    public void showInterstitial(AdNetwork.AdShowCallback interstitialShowListener) {
        j_2.b(interstitialShowListener, "interstitialShowListener");
        // While disabled the show listener is never called, whereas the delegate calls onFinished
        // when no ad is ready.
        runIfEnabled(new a_2<o>() {
            @Override
            public o a() {
                delegate.showInterstitial(interstitialShowListener);
                return o.a;
            }
        });
    }

    @Override
    public void showInterstitialWithListener(AdNetwork.AdShowCallback interstitialShowListener, AdEventListener adEventListener) {
        j_2.b(interstitialShowListener, "interstitialShowListener");
        j_2.b(adEventListener, "adEventListener");
        runIfEnabled(new a_2<o>() {
            @Override
            public o a() {
                delegate.showInterstitialWithListener(interstitialShowListener, adEventListener);
                return o.a;
            }
        });
    }

    @Override
    public void destroy() {
        // destroy and resetListeners are gated too: while disabled the delegate keeps its ad and
        // listeners.
        runIfEnabled(new a_2<o>() {
            @Override
            public o a() {
                delegate.destroy();
                return o.a;
            }
        });
    }

    @Override
    public void resetListeners() {
        runIfEnabled(new a_2<o>() {
            @Override
            public o a() {
                delegate.resetListeners();
                return o.a;
            }
        });
    }
}
