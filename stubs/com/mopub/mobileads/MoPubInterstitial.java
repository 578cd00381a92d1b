/*
 * Stand-in for MoPub's MoPubInterstitial (the MoPub SDK is not served). A load fails with NO_FILL
 * unless a test made MoPub fill (standin.StandInAds); a ready ad, once shown, is shown and then
 * dismissed. Callbacks come on the main looper.
 */
package com.mopub.mobileads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.StandInAds;

public class MoPubInterstitial {

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private Map<String, Object> localExtras = new HashMap<>();
    private boolean ready;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras != null ? new HashMap<>(localExtras) : new HashMap<>();
    }

    public void load() {
        ready = false;
        final boolean fill = StandInAds.fills(StandInAds.MOPUB);
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            ready = fill;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready || destroyed) {
            return false;
        }
        ready = false;
        if (listener != null) {
            listener.onInterstitialShown(this);
            StandInAds.post(() -> {
                if (listener != null) {
                    listener.onInterstitialDismissed(this);
                }
            });
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }

    public interface InterstitialAdListener {

        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
