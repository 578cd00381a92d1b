/*
 * Wraps an AdMob InterstitialAd behind the AdNetwork interface: load calls create the ad once,
 * attach the shared AdListener and request an ad, and showInterstitial displays it or reports a
 * failure. The AdListener turns SDK callbacks into calls on the caller's InterstitialEventListener
 * and into AdResult events on the tracking listener, naming the network from the mediation
 * adapter. The show callback is parked in InterstitialCallbackHolder and fired when the ad closes.
 * destroy drops the ad and both callbacks and resets the tracking listener.
 */
package com.drabenex.admob;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.AdNetworkResolver;
import com.drabenex.adsinterface.InterstitialCallbackHolder;
import com.drabenex.adsinterface.RewardCallback;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.adsinterface.config.AdNetworkGroup;
import com.drabenex.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdmobInterstitialView extends View implements AdNetwork {

    private static final String TAG = AdmobInterstitialView.class.getSimpleName();

    private final AdNetworkGroup
            mediationConfig = new AdNetworkGroup("admob", getMediatedNetworks());
    private InterstitialAd interstitialAd;
    private AdNetwork.InterstitialEventListener callback;
    private AdRequestInfo interstitialConfig = new AdRequestInfo("interstitial", mediationConfig);
    /**
     * Starts as a logging listener, so events can be sent before setEventListener is called and
     * after destroy resets it.
     */
    private AdEventListener eventListener = new LoggingAdEventListener();
    private AdmobNetworkResolver networkResolver = new AdmobNetworkResolver(new AdNetworkResolver(mediationConfig.getNetworks()));

    public AdmobInterstitialView(Context context) {
        super(context);
    }

    public AdmobInterstitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void setPlacement(String placement) {}

    @Override
    public void setEventListener(AdEventListener eventListener) {
        // eventListener must be non-null, because its class name is read for the log line.
        this.eventListener = eventListener;
        Logger.debug(TAG, "Listener has been attached: " + eventListener.getClass().getSimpleName());
    }

    @Override
    public void loadInterstitial(Activity context, AdNetwork.InterstitialEventListener callback, String unitId) {
        prepareAd(context, callback, unitId);
        AdRequest request = new AdRequest.Builder().build();
        requestAd(request);
    }

    @Override
    public void loadChildDirectedInterstitial(Activity context, AdNetwork.InterstitialEventListener callback, String unitId) {
        prepareAd(context, callback, unitId);
        AdRequest request = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        requestAd(request);
    }

    /**
     * The InterstitialAd is created only when none exists, so the unit id is fixed by the first
     * load after construction or destroy and later unitId arguments do not change it. The listener
     * and callback are set again on every load, so the latest callback receives events.
     */
    private void prepareAd(Activity context, AdNetwork.InterstitialEventListener callback, String unitId) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(unitId);
        }
        interstitialAd.setAdListener(adListener);
        this.callback = callback;
    }

    /**
     * The request event is reported after loadAd is issued, using the plain interstitial request
     * info.
     */
    private void requestAd(AdRequest request) {
        interstitialAd.loadAd(request);
        eventListener.onAdRequest(interstitialConfig);
    }

    @Override
    public void showInterstitial(AdNetwork.AdShowCallback callback) {
        // The show callback is stored before the loaded check: on success it waits for onAdClosed,
        // and on failure onFinished is called at once while the stored copy stays in the holder.
        InterstitialCallbackHolder.setCallback(callback);
        // Built up front so both branches tag their event with the same network; while no ad
        // exists the resolver yields admob.
        AdResult.AdResultBuilder resultBuilder = AdResult.builder(interstitialConfig, networkResolver.resolveInterstitialNetwork(interstitialAd));
        if (isInterstitialLoaded()) {
            interstitialAd.show();
            eventListener.onAdImpression(resultBuilder.build());
        } else {
            callback.onFinished();
            eventListener.onAdFailed(resultBuilder.setExtra("impression").build());
        }
    }

    @Override
    public void setIncentivized(long userId, RewardCallback rewardedCallback) {}

    /**
     * Rewarded requests take the interstitial path; placementId does not affect what is shown.
     */
    @Override
    public void showRewardedVideo(AdShowCallback callback, String placementId) {
        showInterstitial(callback);
    }

    @Override
    public void destroy() {
        // Clearing the holder first discards any pending show callback; the next load then builds
        // a new InterstitialAd.
        InterstitialCallbackHolder.clearCallback();
        callback = null;
        interstitialAd = null;
        eventListener = new LoggingAdEventListener();
    }

    /**
     * Same entries as the banner group plus a doubleclick entry labelled dfp.
     */
    private List<com.drabenex.adsinterface.config.AdNetwork> getMediatedNetworks() {
        List<com.drabenex.adsinterface.config.AdNetwork> networks = new ArrayList<>();
        networks.add(new com.drabenex.adsinterface.config.AdNetwork("com.google.android.gms.ads.doubleclick","dfp"));
        networks.add(new com.drabenex.adsinterface.config.AdNetwork("com.mopub.mobileads", "mopub"));
        networks.add(new com.drabenex.adsinterface.config.AdNetwork("com.google.android.gms.ads.mediation", "adx"));
        networks.add(new com.drabenex.adsinterface.config.AdNetwork("com.google.ads.mediation.admob", "admob"));
        return networks;
    }

    public void setSegmentProperties(Map<String, String> properties) {

    }

    private AdListener adListener = new AdListener() {

        // Each callback reassigns this from fresh resolver output, so no builder state carries
        // over between events.
        private AdResult.AdResultBuilder resultBuilder;

        @Override
        public void onAdLoaded() {
            Logger.debug(TAG, "onAdLoaded");
            // The caller is told first, then tracking; callback may be null, hence the check here
            // and in the other callbacks.
            if (callback != null) {
                callback.onAdLoaded();
            }
            resultBuilder = AdResult.builder(interstitialConfig, networkResolver.resolveInterstitialNetwork(interstitialAd));
            eventListener.onAdLoaded(resultBuilder.build());

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.debug(TAG, "onAdFailedToLoad");
            if (callback != null) {
                callback.onAdFailedToLoad();
            }
            resultBuilder = AdResult.builder(interstitialConfig, networkResolver.resolveInterstitialNetwork(interstitialAd));

            // Only AdRequest.ERROR_CODE_NO_FILL is marked as no-fill; other codes are reported as
            // plain load failures.
            if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                resultBuilder = resultBuilder.markNoFill();
            }
            eventListener.onAdFailed(resultBuilder.setExtra("load").build());
        }

        @Override
        public void onAdLeftApplication() {
            // Leaving the app counts as the ad being opened for the caller and as a click for
            // tracking.
            if (callback != null) {
                callback.onAdOpened();
            }
            resultBuilder = AdResult.builder(interstitialConfig, networkResolver.resolveInterstitialNetwork(interstitialAd));
            eventListener.onAdClicked(resultBuilder.build());
        }

        @Override
        public void onAdClosed() {
            if (callback != null) {
                callback.onAdClosed();
            }
            // After the caller's close callback, the show callback stored by showInterstitial is
            // fired and removed from the holder.
            InterstitialCallbackHolder.fireCallbackAndClear();
        }
    };

}
