/*
 * Implements the AdNetwork interface as a View with no behavior. Every method body is empty, so no
 * listener or callback passed in is ever invoked, and no load, show, placement or reward setting
 * has any effect.
 */
package com.drabenex.adsinterface.dummy;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.AdNetwork;
import com.drabenex.adsinterface.RewardCallback;
import com.drabenex.adsinterface.tracking.AdEventListener;

import java.util.Map;

public class AdDummyInterstitialView extends View implements AdNetwork {

    public AdDummyInterstitialView(Context context) {
        super(context);
    }

    public AdDummyInterstitialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isInterstitialLoaded() {
        // Constant false, whether or not loadInterstitial was called before.
        return false;
    }

    @Override
    public void loadChildDirectedInterstitial(Activity activity, InterstitialEventListener interstitialEventListener, String placement) {

    }

    @Override
    public void loadInterstitial(Activity activity, InterstitialEventListener interstitialEventListener, String placement) {

    }

    @Override
    public void setEventListener(AdEventListener listener) {

    }

    @Override
    public void setIncentivized(long userId, RewardCallback callback) {

    }

    @Override
    public void setPlacement(String placement) {

    }

    public void setSegmentProperties(Map<String, String> attributes) {

    }

    @Override
    public void showInterstitial(AdShowCallback callback) {

    }

    @Override
    public void showRewardedVideo(AdShowCallback callback, String key) {

    }
}
