/*
 * Puts one MoPub interstitial behind the app's AdNetwork interface, with this view as the
 * interstitial's listener. loadInterstitial creates the interstitial on its first call, reuses it
 * on later calls, hands it the extras that setIncentivized collects and starts a load. The SDK's
 * callbacks then go to loadCallback and eventListener. showInterstitial shows only a ready ad;
 * otherwise it finishes the caller at once and reports a failure. The show callback is parked in
 * InterstitialCallbackHolder and fired when the ad is dismissed.
 */
package com.drabenex.mopubads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.InterstitialCallbackHolder;
import com.drabenex.adsinterface.RewardCallback;
import com.drabenex.adsinterface.config.AdNetworkGroup;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.utils.Logger;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MopubInterstitialView extends View implements AdNetwork, MoPubInterstitial.InterstitialAdListener {

    public static final String LOG_TAG = "MopubInterstitialView";

    private MoPubInterstitial mopubInterstitial;
    private InterstitialEventListener loadCallback;
    /**
     * Handed to the interstitial on each load, so values added by setIncentivized reach the SDK
     * only on the next load. Repeated calls overwrite the "incentivized" and "userId" keys.
     */
    private Map<String, Object> localExtras;

    private final AdNetworkGroup network = new AdNetworkGroup("mopub", getMediatedNetworks());
    private AdRequestInfo adUnit;
    private AdEventListener eventListener;

    /**
     * Created once with adUnit and reused for the loaded, clicked, impression and show-failure
     * events; reportLoadFailure builds its own.
     */
    private AdResult.AdResultBuilder eventBuilder;

    public MopubInterstitialView(Context context) {
        super(context);
        initialize();
    }

    public MopubInterstitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        this.localExtras = new HashMap<>();
        this.eventListener = new LoggingAdEventListener();

        // Safe to call from the constructor, because the network field initializer has already run
        // before the constructor body.
        createAdUnit();
    }

    private void createAdUnit() {
        this.adUnit = new AdRequestInfo("interstitial", network);
        this.eventBuilder = AdResult.builder(adUnit);
    }

    @Override
    public void setIncentivized(long userId, RewardCallback callback) {
        localExtras.put("incentivized", callback);
        localExtras.put("userId", userId);
    }

    @Override
    public void showInterstitial(AdShowCallback callback) {

        // The callback is kept in the holder, not in this view; on the ready path it runs once the ad
        // is dismissed.
        InterstitialCallbackHolder.setCallback(callback);
        // Covers both no load ever made (null) and a load that is not yet ready or has failed.
        if (mopubInterstitial != null && mopubInterstitial.isReady()) {
            mopubInterstitial.show();
            eventListener.onAdImpression(eventBuilder.setExtra("impression").build());
        } else {
            callback.onFinished();
            eventListener.onAdFailed(eventBuilder.build());
        }
    }

    @Override
    public void showRewardedVideo(AdShowCallback callback, String placement) {
        // The placement is ignored; rewarded video uses the plain interstitial path.
        showInterstitial(callback);
    }

    @Override
    public boolean isInterstitialLoaded() {
        return mopubInterstitial != null && mopubInterstitial.isReady();
    }

    @Override
    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void loadInterstitial(Activity activity, InterstitialEventListener callback, String unitId) {
        // The unit id is used only when the interstitial is created; a later call with a different
        // id reuses the existing object.
        if (mopubInterstitial == null) {
            mopubInterstitial = new MoPubInterstitial(activity, unitId);
        }
        this.loadCallback = callback;
        mopubInterstitial.setInterstitialAdListener(this);
        // Extras are set before load() so the request carries the current reward callback and user
        // id.
        mopubInterstitial.setLocalExtras(this.localExtras);
        mopubInterstitial.load();
        eventListener.onAdRequest(adUnit);
    }

    @Override
    public void loadChildDirectedInterstitial(Activity activity, InterstitialEventListener callback, String unitId) {
        Logger.log(LOG_TAG, "loadChildDirectedInterstitial no soportado. Mopub no es COPPA compliant.");
        callback.onAdFailedToLoad();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        Logger.log(LOG_TAG, "onInterstitialLoaded");
        loadCallback.onAdLoaded();
        eventListener.onAdLoaded(eventBuilder.build());
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        Logger.log(LOG_TAG, "onInterstitialFailed");
        loadCallback.onAdFailedToLoad();
        reportLoadFailure(errorCode);
    }

    private void reportLoadFailure(MoPubErrorCode errorCode) {
        AdResult.AdResultBuilder event = AdResult.builder(adUnit);

        // Only NO_FILL is marked as no-fill; any other code is reported as a plain failure tagged
        // "load".
        if (MoPubErrorCode.NO_FILL.equals(errorCode)) {
            event.markNoFill();
        }

        eventListener.onAdFailed(event.setExtra("load").build());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        // A click is passed to the load callback as onAdOpened.
        loadCallback.onAdOpened();
        eventListener.onAdClicked(eventBuilder.build());
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        loadCallback.onAdClosed();
        // Runs the show callback that showInterstitial stored in the holder, then clears it.
        InterstitialCallbackHolder.fireCallbackAndClear();
    }

    @Override
    public void destroy() {
        loadCallback = null;
        // A logging listener replaces the attached one, so events after destroy are only logged.
        eventListener = new LoggingAdEventListener();
        if (mopubInterstitial != null) {
            mopubInterstitial.destroy();
        }
    }

    private List<com.drabenex.adsinterface.config.AdNetwork> getMediatedNetworks() {
        List<com.drabenex.adsinterface.config.AdNetwork> mediatedNetworks = new ArrayList<>();
        mediatedNetworks.add(new com.drabenex.adsinterface.config.AdNetwork("com.mopub.mobileads", "mopub"));
        return mediatedNetworks;
    }

    /**
     * Placement has no effect for this network.
     */
    @Override
    public void setPlacement(String placement) { }

    /**
     * Segment properties have no effect for this network.
     */
    public void setSegmentProperties(Map<String, String> properties) {
    }

}
