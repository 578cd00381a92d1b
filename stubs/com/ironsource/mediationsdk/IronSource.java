/*
 * Stand-in for IronSource's mediation SDK (not served). Rewarded video is available after init
 * whenever a test makes IronSource fill (standin.StandInAds), also after an init without fill, as
 * the SDK goes on loading; then a show opens, starts, ends,
 * rewards at its placement ("DefaultRewardedVideo" when none is named) and closes, as the SDK
 * reports it. Without a video, a show fails with "no ads to show". Callbacks come on the main looper.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

import standin.StandInAds;

public final class IronSource {

    private static final String DEFAULT_PLACEMENT = "DefaultRewardedVideo";

    private static RewardedVideoListener listener;
    private static boolean initialized;
    private static String appKey;
    private static String dynamicUserId;
    private static final Map<String, String> segment = new HashMap<>();

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }

    private IronSource() {
    }

    public static synchronized void init(Activity activity, String key, AD_UNIT... adUnits) {
        if (initialized) {
            return;
        }
        initialized = true;
        appKey = key;
        final boolean fill = StandInAds.fills(StandInAds.IRONSOURCE);
        StandInAds.post(() -> setAvailable(fill));
    }

    private static void setAvailable(boolean value) {
        if (listener != null) {
            listener.onRewardedVideoAvailabilityChanged(value);
        }
    }

    public static void setSegment(IronSourceSegment given) {
        segment.putAll(given.getCustoms());
    }

    public static void setRewardedVideoListener(RewardedVideoListener given) {
        listener = given;
    }

    public static void removeRewardedVideoListener() {
        listener = null;
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized && StandInAds.fills(StandInAds.IRONSOURCE);
    }

    public static void setDynamicUserId(String userId) {
        dynamicUserId = userId;
    }

    public static void showRewardedVideo() {
        showRewardedVideo(DEFAULT_PLACEMENT);
    }

    public static void showRewardedVideo(String placementName) {
        final RewardedVideoListener current = listener;
        if (current == null) {
            return;
        }
        if (!isRewardedVideoAvailable()) {
            StandInAds.post(() -> current.onRewardedVideoAdShowFailed(
                    new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")));
            return;
        }
        final Placement placement = new Placement(placementName);
        StandInAds.post(() -> {
            current.onRewardedVideoAdOpened();
            current.onRewardedVideoAdStarted();
            current.onRewardedVideoAdEnded();
            current.onRewardedVideoAdRewarded(placement);
            current.onRewardedVideoAdClosed();
            setAvailable(StandInAds.fills(StandInAds.IRONSOURCE));
        });
    }
}
