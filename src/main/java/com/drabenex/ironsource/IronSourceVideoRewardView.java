/*
 * Connects the IronSource rewarded-video SDK to the app's AdNetwork interface, with this view also
 * acting as the SDK's RewardedVideoListener. setIncentivized must run before loadInterstitial,
 * which otherwise fails at once. A load initializes the SDK once per instance, registers this view
 * as the listener and reports a request. The SDK's availability changes then report load success
 * or no-fill. showRewardedVideo either reports no-fill or shows the video under the stored user
 * id. The rewardEarned flag carries the reward from the rewarded callback to the close callback,
 * which pays it through the incentive callback.
 */
package com.drabenex.ironsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.RewardCallback;
import com.drabenex.adsinterface.config.AdNetworkGroup;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.utils.Logger;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceSegment;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IronSourceVideoRewardView extends View implements AdNetwork, RewardedVideoListener {

    public static final String LOG_TAG = "IronSourceVideoRewardView";
    /**
     * Must stay declared above rewardAdUnit, because field initializers run in textual order and
     * rewardAdUnit's initializer reads this group.
     */
    private final AdNetworkGroup network = new AdNetworkGroup("ironsource", getSupportedNetworks());
    /**
     * Set only by setIncentivized. While it is null, loadInterstitial refuses to load; on close it
     * receives onRewarded.
     */
    private RewardCallback incentiveCallback;
    private InterstitialEventListener loadCallback;
    private AdShowCallback showCallback;

    /**
     * Stays 0 if setIncentivized was never called, so the SDK then receives the dynamic user id
     * "0".
     */
    private long userId;
    /**
     * Per-instance flag, so every new instance of this view calls IronSource.init again on its
     * first load.
     */
    private boolean initialized;

    /**
     * Cleared at each show and set by the SDK's reward callback, so a reward from an earlier show
     * never pays out on a later close.
     */
    private boolean rewardEarned;
    private AdRequestInfo rewardAdUnit = new AdRequestInfo("video-reward", network);
    /**
     * Logs events until setEventListener replaces it; subclasses can reach it because it is
     * protected.
     */
    protected AdEventListener eventListener = new LoggingAdEventListener();

    public IronSourceVideoRewardView(Context context) {
        super(context);
    }

    public IronSourceVideoRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null leaves the segment as it is. Otherwise each entry is copied into a new IronSourceSegment before it is
     * applied.
     */
    public void setSegmentProperties(Map<String, String> properties) {
        if(properties == null){
            return ;
        }

        IronSourceSegment segment = new IronSourceSegment();

        Set<Map.Entry<String, String>> entries = properties.entrySet();
        for(Map.Entry<String, String> prop : entries){
            segment.setCustom(prop.getKey(), prop.getValue());
        }

        // An empty map still applies a segment, one with no custom entries.
        IronSource.setSegment(segment);
    }

    @Override
    public void loadInterstitial(Activity activity, InterstitialEventListener callback, String appUnit) {
        // This ends the request without touching the SDK. The failure is tagged "request" to keep
        // it apart from the "load" failures reported in onRewardedVideoAvailabilityChanged.
        if (incentiveCallback == null) { // requires setIncentivized to have been called
            callback.onAdFailedToLoad();
            AdResult result = AdResult.builder(rewardAdUnit).setExtra("request").build();
            eventListener.onAdFailed(result);
            return;
        }
        loadCallback = callback;
        initSdk(activity, appUnit);
        // The listener is registered on every load, so a load after destroy attaches this view to
        // the SDK again.
        IronSource.setRewardedVideoListener(IronSourceVideoRewardView.this);
        eventListener.onAdRequest(rewardAdUnit);
    }

    private void initSdk(Activity activity, String appKey) {
        if (!initialized) {
            // Only the app key from the first load reaches the SDK; keys passed on later loads are
            // ignored.
            IronSource.init(activity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.REWARDED_VIDEO);
            initialized = true;
        }
    }

    @Override
    public void loadChildDirectedInterstitial(Activity activity, InterstitialEventListener callback, String unitId) {
        // Fails without telling eventListener, so no tracking event records this request.
        Logger.log(LOG_TAG, "startChildDirected no soportado. IronSource no es COPPA compliant.");
        callback.onAdFailedToLoad();
    }

    @Override
    public void setIncentivized(long userId, RewardCallback callback) {
        this.userId = userId;
        this.incentiveCallback = callback;
    }

    @Override
    public void showRewardedVideo(AdShowCallback callback, String placement) {
        showCallback = callback;

        // When IronSource.isRewardedVideoAvailable() is false, no show is attempted and the impression is reported as no-fill
        // with extra "impression".
        if (!IronSource.isRewardedVideoAvailable()) {
            Logger.log(LOG_TAG, "no hay videos disponibles");
            AdResult result = buildImpressionEvent(placement);
            eventListener.onAdFailed(result);
            callback.onFinished();
        } else {
            // The long id is sent as decimal text, for example 42 becomes "42".
            IronSource.setDynamicUserId(String.valueOf(userId));
            showWithPlacement(placement);
            AdResult result = buildShowEvent(placement);
            // The impression is reported as soon as the show is requested, because
            // onRewardedVideoAdOpened does nothing.
            eventListener.onAdImpression(result);
        }
    }

    private void showWithPlacement(String placement) {
        rewardEarned = false;
        // Both null and "" use the SDK's default placement, which is the path showInterstitial
        // takes.
        if (TextUtils.isEmpty(placement)) {
            IronSource.showRewardedVideo();
        } else {
            IronSource.showRewardedVideo(placement);
            Logger.log(LOG_TAG, "se invoca al show video con placement: " + placement);
        }
    }

    private AdResult buildImpressionEvent(String placement) {
        return AdResult.builder(rewardAdUnit).markNoFill().setSubtype(placement).setExtra("impression").build();
    }

    private AdResult buildShowEvent(String placement) {
        return AdResult.builder(rewardAdUnit).setSubtype(placement).build();
    }

    @Override
    public void showInterstitial(AdShowCallback callback) {
        showRewardedVideo(callback, null);
    }

    @Override
    public boolean isInterstitialLoaded() {
        // Reads the SDK's state directly; this class keeps no loaded flag of its own.
        return IronSource.isRewardedVideoAvailable();
    }

    @Override
    public void setEventListener(AdEventListener listener) {
        eventListener = listener;
        Logger.log(LOG_TAG, "Event listener has been attached: " + eventListener.getClass().getSimpleName());
    }

    @Override
    public void destroy() {
        // incentiveCallback and eventListener are kept, so a reward callback set earlier still
        // applies to a later load.
        IronSource.removeRewardedVideoListener();
        loadCallback = null;
        showCallback = null;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The reward is paid only if onRewardedVideoAdRewarded set rewardEarned since the last showWithPlacement.
        if (rewardEarned) {
            incentiveCallback.onRewarded();
        }
        // loadCallback is null after destroy, so this check skips the close notice in that case.
        if (loadCallback != null) {
            loadCallback.onAdClosed();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // A fresh builder for each change. Unavailable is reported as no-fill tagged "load", and
        // only the available case notifies loadCallback.
        AdResult.AdResultBuilder event = AdResult.builder(rewardAdUnit);
        if (available) {
            loadCallback.onAdLoaded();
            eventListener.onAdLoaded(event.build());
        } else {
            eventListener.onAdFailed(event.markNoFill().setExtra("load").build());
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(com.ironsource.mediationsdk.model.Placement placement) {
        rewardEarned = true;
        Logger.log(LOG_TAG, "video ad rewarded, placement: " + placement);
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
        Logger.log(LOG_TAG, "video ended");
    }

    @Override
    public void onRewardedVideoAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError error) {
        // A show failure ends both the load and show callbacks through reportError.
        reportError(error);
    }

    @Override
    public void onRewardedVideoAdClicked(com.ironsource.mediationsdk.model.Placement placement) {
    }

    @Override
    public void setPlacement(String placement) { }

    private void reportError(com.ironsource.mediationsdk.logger.IronSourceError error) {
        notifyClosed();
        // The variant holds the SDK's numeric error code as text, for example code 7 becomes "7".
        AdResult result = AdResult.builder(rewardAdUnit).markInternalError().setVariant(String.valueOf(error.getErrorCode())).build();
        eventListener.onAdFailed(result);
    }

    private void notifyClosed() {
        // The load callback is told the load failed even though the failure came at show time; the
        // show callback is notified only if a show stored one.
        loadCallback.onAdFailedToLoad();
        if (showCallback != null) {
            showCallback.onFinished();
        }
    }

    private List<com.drabenex.adsinterface.config.AdNetwork> getSupportedNetworks() {
        List<com.drabenex.adsinterface.config.AdNetwork> supportedNetworks = new ArrayList<>();
        // A single entry pairing the SDK's package with the "ironsource" name.
        supportedNetworks.add(new com.drabenex.adsinterface.config.AdNetwork("com.supersonicads.sdk", "ironsource"));
        return supportedNetworks;
    }

}
