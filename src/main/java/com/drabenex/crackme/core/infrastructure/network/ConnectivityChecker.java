/*
 * Answers whether the active network is Wi-Fi, using the Context kept in ServiceRegistry.
 */
package com.drabenex.crackme.core.infrastructure.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;

public class ConnectivityChecker {

    public static boolean isWifiConnected() {
        // Needs a Context stored or registered under Context.class; ServiceRegistry.find returns
        // null otherwise.
        ConnectivityManager manager = (ConnectivityManager) ServiceRegistry.find(Context.class)
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network at all counts as not connected; mobile and every other type also give
        // false.
        if (activeNetwork == null) {
            return false;
        }
        int networkType = activeNetwork.getType();
        return networkType == ConnectivityManager.TYPE_WIFI;
    }
}
