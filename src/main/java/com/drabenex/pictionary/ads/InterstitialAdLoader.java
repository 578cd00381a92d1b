/*
 * Operations shared by the base interstitial loader and the configuration-gated wrapper, so either
 * can be used wherever this type is expected.
 */
package com.drabenex.pictionary.ads;

import android.app.Activity;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.tracking.AdEventListener;

public interface InterstitialAdLoader {
    void loadInterstitial(Activity activity);

    void showInterstitial(AdNetwork.AdShowCallback interstitialShowListener);

    void showInterstitialWithListener(AdNetwork.AdShowCallback interstitialShowListener, AdEventListener adEventListener);

    void destroy();

    void resetListeners();
}
