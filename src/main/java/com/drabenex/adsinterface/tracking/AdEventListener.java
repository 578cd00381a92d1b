/*
 * Tracking callbacks: a request with its AdRequestInfo, then impression, click, load or failure
 * with an AdResult.
 */
package com.drabenex.adsinterface.tracking;

public interface AdEventListener {

    void onAdRequest(AdRequestInfo requestInfo);

    void onAdImpression(AdResult result);

    void onAdClicked(AdResult result);

    void onAdLoaded(AdResult result);

    void onAdFailed(AdResult result);
}
