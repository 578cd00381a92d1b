package com.drabenex.admob.dfp.mediation;

import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.google.android.gms.ads.AdRequest;

/**
 * Reports a DFP interstitial's request, load, impression and click to the ad event listener, with
 * the network that the notifier was made for.
 */
public class DfpInterstitialNotifier {

    private final AdEventListener listener;
    private final AdRequestInfo request;
    private final AdResult.AdResultBuilder result;

    public DfpInterstitialNotifier(AdEventListener listener, AdRequestInfo request, AdResult.AdResultBuilder result) {
        this.listener = listener;
        this.request = request;
        this.result = result;
    }

    public void notifyAdRequest() {
        listener.onAdRequest(request);
    }

    public void notifyAdLoaded() {
        listener.onAdLoaded(result.build());
    }

    public void notifyLoadFailed(int errorCode) {
        AdResult.AdResultBuilder failure = errorCode == AdRequest.ERROR_CODE_NO_FILL ? result.markNoFill() : result;
        listener.onAdFailed(failure.setExtra("load").build());
    }

    public void notifyAdShowed() {
        listener.onAdImpression(result.build());
    }

    public void notifyImpressionFailed() {
        listener.onAdFailed(result.setExtra("impression").build());
    }

    public void notifyAdClicked() {
        listener.onAdClicked(result.build());
    }
}
