/*
 * Show callback for callers that need no notice when an interstitial finishes.
 */
package com.drabenex.pictionary.ads;

import com.drabenex.adsinterface.AdNetwork;

public class NoOpShowListener implements AdNetwork.AdShowCallback {

    @Override
    public void onFinished() {

    }
}
