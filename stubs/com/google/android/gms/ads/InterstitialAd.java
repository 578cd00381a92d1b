/*
 * Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served). A load fails
 * with ERROR_CODE_NO_FILL unless a test made AdMob fill (standin.StandInAds); a loaded ad, once
 * shown, opens and then closes. Callbacks come on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

import standin.StandInAds;

public final class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        final boolean fill = StandInAds.fills(StandInAds.ADMOB);
        StandInAds.post(() -> {
            loaded = fill;
            AdListener current = listener;
            if (current == null) {
                return;
            }
            if (fill) {
                current.onAdLoaded();
            } else {
                current.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener current = listener;
        if (current != null) {
            current.onAdOpened();
            StandInAds.post(current::onAdClosed);
        }
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
