/*
 * AdEventListener that writes only a fixed debug message per callback through the project Logger
 * under tag "d"; the request info and results are ignored, so no placement or network detail
 * reaches the log.
 */
package com.drabenex.adsinterface.tracking;

import com.drabenex.utils.Logger;

public class LoggingAdEventListener implements AdEventListener {

    private static final String TAG = "d";

    @Override
    public void onAdRequest(AdRequestInfo requestInfo) {
        Logger.debug(TAG, "Tracking ad request");
    }

    @Override
    public void onAdImpression(AdResult result) {
        Logger.debug(TAG, "Tracking ad impression");
    }

    @Override
    public void onAdClicked(AdResult result) {
        Logger.debug(TAG, "Tracking ad clicked");
    }

    @Override
    public void onAdLoaded(AdResult result) {
        Logger.debug(TAG, "Tracking ad loaded");
    }

    @Override
    public void onAdFailed(AdResult result) {
        Logger.debug(TAG, "Tracking ad failed");
    }
}
