/*
 * Maps an ad network name reported at runtime to a configured class name by checking the
 * configured networks in list order. The first network whose name is a substring of the given name
 * wins, and "undefined" is returned for a null or unmatched name.
 */
package com.drabenex.adsinterface;

import com.drabenex.adsinterface.config.AdNetwork;

import java.util.List;

public class AdNetworkResolver {
    private static final String UNDEFINED_CLASS_NAME = "undefined";
    private final List<AdNetwork> networks;

    public AdNetworkResolver(List<AdNetwork> networks) {
        this.networks = networks;
    }

    public String resolveNetworkName(String adNetworkName) {
        if (adNetworkName != null) {
            return findNetworkName(adNetworkName);
        }
        return UNDEFINED_CLASS_NAME;
    }

    private String findNetworkName(String adNetworkName) {
        String adNetwork = "undefined";
        for (AdNetwork network : networks) {
            // This is a substring match, not equality: for example, "com.x.AdMobAdapter" matches a
            // network named "AdMob". When names overlap, list order decides which entry wins.
            if (adNetworkName.contains(network.getName())) {
                adNetwork = network.getClassName();
                break;
            }
        }
        return adNetwork;
    }

}
