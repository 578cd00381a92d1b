/*
 * Stand-in for Unity Ads (the SDK is not served). An ad is ready after initialize only if a test
 * made Unity fill (standin.StandInAds); a shown ad starts and finishes COMPLETED; showing without
 * one reports NOT_INITIALIZED or SHOW_ERROR. Callbacks come on the main looper.
 */
package com.unity3d.ads;

import android.app.Activity;

import standin.StandInAds;

public final class UnityAds {

    private static IUnityAdsListener listener;
    private static String gameId;

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED,
        SHOW_ERROR
    }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String id, IUnityAdsListener given) {
        gameId = id;
        listener = given;
    }

    public static void setListener(IUnityAdsListener given) {
        listener = given;
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }

    /** Fill is set for the whole network, so every placement is ready alike. */
    public static boolean isReady(String placementId) {
        return gameId != null && StandInAds.fills(StandInAds.UNITY);
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener current = listener;
        if (current == null) {
            return;
        }
        if (gameId == null) {
            StandInAds.post(() -> current.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "Unity Ads is not initialized"));
        } else if (!isReady(placementId)) {
            StandInAds.post(() -> current.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready"));
        } else {
            StandInAds.post(() -> {
                current.onUnityAdsStart(placementId);
                current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            });
        }
    }
}
