package com.drabenex.admob.dfp.mediation;

import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.tracking.AdResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Reports a DFP banner's request, load, impression and click to the ad event listener; the
 * network is read from the banner at each event, since every refresh may be served by another.
 */
public class DfpBannerNotifier {

    private final PublisherAdView adView;
    private final AdEventListener listener;
    private final AdRequestInfo request;
    private final DfpNetworkProvider networkProvider;

    public DfpBannerNotifier(PublisherAdView adView, AdEventListener listener, AdRequestInfo request, DfpNetworkProvider networkProvider) {
        this.adView = adView;
        this.listener = listener;
        this.request = request;
        this.networkProvider = networkProvider;
    }

    private AdResult.AdResultBuilder result() {
        return AdResult.builder(request, networkProvider.getNetworkFrom(adView));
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

    public void notifyAdClicked() {
        listener.onAdClicked(result().build());
    }
}
