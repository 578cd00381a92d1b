/*
 * Stand-in for Google Mobile Ads' AdView (play-services-ads is not served): a banner that fails
 * with ERROR_CODE_NO_FILL unless a test made AdMob fill (standin.StandInAds).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

public final class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = StandInAds.fills(StandInAds.ADMOB);
        StandInAds.post(() -> {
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

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
