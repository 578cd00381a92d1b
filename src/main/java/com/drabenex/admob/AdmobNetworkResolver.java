/*
 * Maps an AdMob banner or interstitial to a network label by passing its mediation adapter class
 * name to AdNetworkResolver. It falls back to admob when the ad object is null or reports no
 * adapter class name.
 */
package com.drabenex.admob;

import com.drabenex.adsinterface.AdNetworkResolver;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobNetworkResolver {

    private final String defaultNetwork = "admob";
    private AdNetworkResolver adapterMapper;

    public AdmobNetworkResolver(AdNetworkResolver adapterMapper){
        this.adapterMapper = adapterMapper;
    }

    public String resolveInterstitialNetwork(InterstitialAd interstitialAd){
        // Example: a null interstitialAd, or one whose getMediationAdapterClassName returns null,
        // yields admob without consulting adapterMapper.
        if (interstitialAd != null && isAdapterSet(interstitialAd)){
            return adapterMapper.resolveNetworkName(interstitialAd.getMediationAdapterClassName());
        }
        return defaultNetwork;
    }

    public String resolveBannerNetwork(AdView adView){
        if (adView != null && isAdapterSet(adView)){
            return adapterMapper.resolveNetworkName(adView.getMediationAdapterClassName());
        }
        return defaultNetwork;
    }

    private boolean isAdapterSet(InterstitialAd interstitialAd){
        return interstitialAd.getMediationAdapterClassName() != null;
    }

    private boolean isAdapterSet(AdView adView){
        return adView.getMediationAdapterClassName() != null;
    }
}
