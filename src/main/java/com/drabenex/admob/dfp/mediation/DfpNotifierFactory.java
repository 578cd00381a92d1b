/*
 * Builds the event notifiers for DFP banners and interstitials. Each notifier is wired to an
 * AdRequestInfo typed "banner" or "interstitial" and to a DfpNetworkProvider. The "dfp" network
 * group and the name resolver are both built from one DfpSupportedNetworks list.
 */
package com.drabenex.admob.dfp.mediation;

import com.drabenex.adsinterface.AdNetworkResolver;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdRequestInfo;
import com.drabenex.adsinterface.config.AdNetwork;
import com.drabenex.adsinterface.config.AdNetworkGroup;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.List;

public class DfpNotifierFactory {

    private AdNetworkGroup mediatorConfig;
    private DfpNetworkProvider networkProvider;
    /**
     * Overwritten by each make call, so it holds only the info of the last notifier made.
     */
    private AdRequestInfo adRequestProperties;

    /**
     * Builds the network list once per factory. The views here create a new factory for each
     * notifier.
     */
    public DfpNotifierFactory() {
        List<AdNetwork> networks = new DfpSupportedNetworks().getMediatedNetworks();

        mediatorConfig = new AdNetworkGroup("dfp", networks);
        networkProvider = new DfpNetworkProvider(new AdNetworkResolver(networks));
    }

    public DfpBannerNotifier makeBannerNotifier(PublisherAdView adView, AdEventListener adEventListener) {
        adRequestProperties = new AdRequestInfo("banner", mediatorConfig);
        return new DfpBannerNotifier(adView, adEventListener, adRequestProperties, networkProvider);
    }

    public DfpInterstitialNotifier makeInterstitialNotifier(PublisherInterstitialAd ad, AdEventListener adEventListener) {
        adRequestProperties = new AdRequestInfo("interstitial", mediatorConfig);
        return new DfpInterstitialNotifier(ad, adEventListener, adRequestProperties, networkProvider);
    }
}
