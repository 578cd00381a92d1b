/*
 * Pairs a placement with its AdNetworkGroup for tracking; the network name comes from the group,
 * so a null group makes getNetworkName throw NullPointerException.
 */
package com.drabenex.adsinterface.tracking;

import com.drabenex.adsinterface.config.AdNetworkGroup;

public class AdRequestInfo {

    private String placement;
    private AdNetworkGroup networkGroup;

    public AdRequestInfo(String placement, AdNetworkGroup networkGroup) {
        this.placement = placement;
        this.networkGroup = networkGroup;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkName() {
        return networkGroup.getName();
    }
}
