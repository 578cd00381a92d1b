/*
 * Contract an ad network wrapper implements: load interstitials, plain or child-directed,
 * reporting through InterstitialEventListener; check readiness; show interstitials or rewarded
 * video, with AdShowCallback signalling the end of the show; set up rewards for a user; attach a
 * tracking listener; and release resources with destroy.
 */
package com.drabenex.adsinterface;

import android.app.Activity;

import com.drabenex.adsinterface.tracking.AdEventListener;

public interface AdNetwork {

    void loadInterstitial(Activity activity, InterstitialEventListener adEventsHolder, String placementId);

    void loadChildDirectedInterstitial(Activity activity, InterstitialEventListener adEventsHolder, String placementId);

    void setPlacement(String placement);

    boolean isInterstitialLoaded();

    void showInterstitial(AdShowCallback adShowCallback);

    void showRewardedVideo(AdShowCallback adShowCallback, String placement);

    void setIncentivized(long userId, RewardCallback rewardCallback);

    void setEventListener(AdEventListener listener);

    void destroy();

    public interface AdShowCallback {
        void onFinished();
    }

    interface InterstitialEventListener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClosed();
    }
}
