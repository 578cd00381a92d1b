/*
 * Names the network that served a DFP ad. When the SDK reports a mediation adapter class name, the
 * resolver maps that name to a short network name. Otherwise the result is "dfp", including when
 * the ad or view is null.
 */
package com.drabenex.admob.dfp.mediation;

import com.drabenex.adsinterface.AdNetworkResolver;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class DfpNetworkProvider {

    private static final String DFP = "dfp";
    private AdNetworkResolver networkNameParser;

    public DfpNetworkProvider(AdNetworkResolver parser) {
        networkNameParser = parser;
    }

    public String getNetworkFrom(PublisherInterstitialAd ad) {
        if (ad != null && isNetworkMediated(ad)) {
            return networkNameParser.resolveNetworkName(ad.getMediationAdapterClassName());
        } else {
            return DFP;
        }
    }

    public String getNetworkFrom(PublisherAdView adView) {
        if (adView != null && isNetworkMediated(adView)) {
            return networkNameParser.resolveNetworkName(adView.getMediationAdapterClassName());
        }
        return DFP;
    }

    /**
     * A null adapter class name means no mediated network is reported, so the ad counts as served
     * by DFP itself.
     */
    private boolean isNetworkMediated(PublisherInterstitialAd mPublisherInterstitialAd) {
        return mPublisherInterstitialAd.getMediationAdapterClassName() != null;
    }

    private boolean isNetworkMediated(PublisherAdView adView) {
        return adView.getMediationAdapterClassName() != null;
    }
}
