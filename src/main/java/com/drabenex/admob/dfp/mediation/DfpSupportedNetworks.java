/*
 * Lists the mediated networks DFP can report, each pairing a package name with a short label.
 */
package com.drabenex.admob.dfp.mediation;

import com.drabenex.adsinterface.config.AdNetwork;

import java.util.ArrayList;
import java.util.List;

public class DfpSupportedNetworks {

    /**
     * Returns a new list on each call, so a caller can change it without affecting others.
     */
    public List<AdNetwork> getMediatedNetworks() {
        List<AdNetwork> networks = new ArrayList<>();

        networks.add(new AdNetwork("com.mopub.mobileads", "mopub"));
        networks.add(new AdNetwork("com.google.android.gms.ads.mediation", "adx"));
        networks.add(new AdNetwork("com.google.ads.mediation.admob", "admob"));
        networks.add(new AdNetwork("com.vungle.mediation", "vungle"));

        return networks;
    }
}
