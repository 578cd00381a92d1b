package com.drabenex.admob.dfp.mediation.adnetworks;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * What one mediated network adds to a DFP request before it is built.
 */
public interface DfpAdNetworkStrategy {
    void apply(PublisherAdRequest.Builder requestBuilder);
}
