package com.drabenex.admob.dfp.mediation.adnetworks;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Tells the Vungle adapter which placement the interstitial is requested for.
 */
public class VungleDfpAdNetworkStrategy implements DfpAdNetworkStrategy {

    private final String placement;

    public VungleDfpAdNetworkStrategy(String placement) {
        this.placement = placement;
    }

    @Override
    public void apply(PublisherAdRequest.Builder requestBuilder) {
        requestBuilder.addCustomTargeting("vungle_placement", placement);
    }
}
