package com.drabenex.admob.dfp.mediation;

import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Reports a DFP interstitial's request, load, impression and click to the ad event listener; the
 * network is read from the ad at each event, since each load may be served by another.
 */
public class DfpInterstitialNotifier {

    private final PublisherInterstitialAd ad;
    private final AdEventListener listener;
    private final AdRequestInfo request;
    private final DfpNetworkProvider networkProvider;

    public DfpInterstitialNotifier(PublisherInterstitialAd ad, AdEventListener listener, AdRequestInfo request, DfpNetworkProvider networkProvider) {
        this.ad = ad;
        this.listener = listener;
        this.request = request;
        this.networkProvider = networkProvider;
    }

    private AdResult.AdResultBuilder result() {
        return AdResult.builder(request, networkProvider.getNetworkFrom(ad));
    }

    public void notifyAdRequest() {
        listener.onAdRequest(request);
    }

    public void notifyAdLoaded() {
        listener.onAdLoaded(result().build());
    }

    public void notifyLoadFailed(int errorCode) {
        AdResult.AdResultBuilder failure = errorCode == AdRequest.ERROR_CODE_NO_FILL ? result().markNoFill() : result();
        listener.onAdFailed(failure.setExtra("load").build());
    }

    public void notifyAdShowed() {
        listener.onAdImpression(result().build());
    }

    public void notifyImpressionFailed() {
        listener.onAdFailed(result().setExtra("impression").build());
    }

    public void notifyAdClicked() {
        listener.onAdClicked(result().build());
    }
}
