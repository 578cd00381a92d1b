/*
 * Wraps an Ad Manager interstitial behind the AdNetwork interface. A load call creates the
 * PublisherInterstitialAd on first use, attaches the shared AdListener and builds a fresh
 * DfpInterstitialNotifier. It then sends a request carrying the child-directed flag, the Vungle
 * placement and the segment targeting. The listener relays load, click and close events to the
 * caller's InterstitialEventListener and to the notifier. The show callback waits in
 * InterstitialCallbackHolder until the ad closes, and rewarded video is served by the same
 * interstitial.
 */
package com.drabenex.admob.dfp.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.admob.dfp.mediation.adnetworks.DfpAdNetworkStrategy;
import com.drabenex.admob.dfp.mediation.adnetworks.VungleDfpAdNetworkStrategy;
import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.InterstitialCallbackHolder;
import com.drabenex.adsinterface.RewardCallback;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DfpInterstitialView extends View implements AdNetwork {

    private static final String LOG_TAG = "DfpInterstitialView";

    private PublisherInterstitialAd interstitialAd;
    /**
     * Starts as a logging listener and is reset to one on destroy.
     */
    private AdEventListener adEventListener = new LoggingAdEventListener();
    private InterstitialEventListener loadListener;
    private DfpInterstitialNotifier eventsNotifier;
    private Map<String, String> segmentProperties = new HashMap<>();
    /**
     * Passed to the Vungle strategy on each request, so a change affects only the next load.
     */
    private String placement = "default";

    public DfpInterstitialView(Context context) {
        super(context);
    }

    public DfpInterstitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isInterstitialLoaded() {
        return (interstitialAd != null && interstitialAd.isLoaded());
    }

    @Override
    public void setEventListener(AdEventListener adEventListener) {
        // Takes effect at the next load, when the notifier is rebuilt with this listener.
        this.adEventListener = adEventListener;
        Logger.log(LOG_TAG, "Listener has been attached: " + adEventListener.getClass().getSimpleName());
    }

    @Override
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setSegmentProperties(Map<String, String> segmentProperties) {
        if (segmentProperties != null) {
            this.segmentProperties = segmentProperties;
        }
    }

    @Override
    public void loadInterstitial(Activity activity, InterstitialEventListener listener, String interstitialId) {
        initInterstitial(activity, listener, interstitialId);
        loadAd(createAdRequestWithChildDirected(false));
    }

    @Override
    public void loadChildDirectedInterstitial(Activity activity, InterstitialEventListener listener, String interstitialId) {
        initInterstitial(activity, listener, interstitialId);
        loadAd(createAdRequestWithChildDirected(true));
    }

    private PublisherAdRequest createAdRequestWithChildDirected(boolean isChildDirected) {
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder().tagForChildDirectedTreatment(isChildDirected);
        addAdapters(requestBuilder);
        addSegmentProperties(requestBuilder);
        return requestBuilder.build();
    }

    private void addAdapters(PublisherAdRequest.Builder requestBuilder) {
        // The strategy list is rebuilt for each request so the current placement is used.
        // Strategies are applied in list order.
        List<DfpAdNetworkStrategy> strategies = new ArrayList<>();
        strategies.add(new VungleDfpAdNetworkStrategy(placement));

        for (DfpAdNetworkStrategy s : strategies) {
            s.apply(requestBuilder);
        }
    }

    private void addSegmentProperties(PublisherAdRequest.Builder requestBuilder){
        for (String s : segmentProperties.keySet()) {
            requestBuilder.addCustomTargeting(s, segmentProperties.get(s));
        }
    }

    private void initInterstitial(Activity activity, InterstitialEventListener listener, String interstitialId) {
        // The ad object and its unit id are fixed on first use. A different interstitialId on a
        // later load has no effect until destroy clears interstitialAd.
        if (interstitialAd == null) {
            interstitialAd = new PublisherInterstitialAd(activity);
            interstitialAd.setAdUnitId(interstitialId);
        }
        interstitialAd.setAdListener(mAdListener);
        loadListener = listener;
        // A new notifier for each load picks up the current adEventListener; loadAd relies on it
        // being set here.
        eventsNotifier = new DfpNotifierFactory().makeInterstitialNotifier(interstitialAd, adEventListener);
    }

    private void loadAd(PublisherAdRequest publisherAdRequest) {
        interstitialAd.loadAd(publisherAdRequest);
        eventsNotifier.notifyAdRequest();
    }

    @Override
    public void showInterstitial(AdShowCallback callback) {
        // The callback is stored first so onAdClosed can fire it when the shown ad closes. When
        // nothing is loaded, the caller is released at once and an impression failure is reported
        // instead.
        InterstitialCallbackHolder.setCallback(callback);
        if (isInterstitialLoaded()) {
            interstitialAd.show();
            eventsNotifier.notifyAdShowed();
        } else {
            callback.onFinished();
            eventsNotifier.notifyImpressionFailed();
        }
    }

    @Override
    public void showRewardedVideo(AdShowCallback callback, String placementName) {
        showInterstitial(callback);
    }

    @Override
    public void setIncentivized(long userId, RewardCallback rewardCallback) { }

    @Override
    public void destroy() {
        InterstitialCallbackHolder.clearCallback();
        loadListener = null;
        interstitialAd = null;
        adEventListener = new LoggingAdEventListener();
    }

    private AdListener mAdListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            Logger.log(LOG_TAG, "onAdLoaded");
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
            eventsNotifier.notifyAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.log(LOG_TAG, "onAdFailedToLoad");
            if (loadListener != null) {
                loadListener.onAdFailedToLoad();
            }
            eventsNotifier.notifyLoadFailed(errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            Logger.log(LOG_TAG, "onAdLeftApplication");

            if (loadListener != null) {
                loadListener.onAdOpened();
            }
            eventsNotifier.notifyAdClicked();
        }

        @Override
        public void onAdClosed() {
            Logger.log(LOG_TAG, "onAdClosed");
            if(loadListener != null) {
                loadListener.onAdClosed();
            }
            // Releases the show callback stored by showInterstitial, after the caller's listener
            // has seen the close.
            InterstitialCallbackHolder.fireCallbackAndClear();
        }
    };
}
