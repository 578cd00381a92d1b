/*
 * Names a non-empty list of AdNetwork entries; toString returns the group name, so a group
 * displays as its name wherever it is printed.
 */
package com.drabenex.adsinterface.config;

import java.util.ArrayList;
import java.util.List;

public class AdNetworkGroup {

    private String name;
    private List<AdNetwork> networks = new ArrayList<>();

    public AdNetworkGroup(String name, List<AdNetwork> networks) {
        this.name = name;
        setNetworks(networks);
    }

    private void setNetworks(List<AdNetwork> networks) {
        // An empty list throws IllegalArgumentException, and a null list throws
        // NullPointerException here; the list is kept by reference rather than copied.
        if (networks.isEmpty()) {
            throw new IllegalArgumentException("At least one network is required");
        }

        this.networks = networks;
    }

    public String getName() {
        return name;
    }

    public List<AdNetwork> getNetworks() {
        return networks;
    }


    @Override
    public String toString() {
        return name;
    }
}
