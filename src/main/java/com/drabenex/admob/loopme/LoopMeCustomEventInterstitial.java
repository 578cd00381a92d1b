/*
 * Bridges AdMob custom-event interstitial mediation to the LoopMe SDK. requestCustomInterstitialAd
 * stores the AdMob listener, gets a LoopMe interstitial for the configured ad unit and starts
 * loading it. showInterstitial later displays that interstitial only once the SDK reports it
 * ready, and onDestroy releases it. Both of these do nothing while the interstitial field is still
 * null.
 */
package com.drabenex.admob.loopme;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.drabenex.admob.custom.BaseCustomEventInterstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.loopme.IntegrationType;
import com.loopme.LoopMeInterstitial;

import org.json.JSONObject;

public class LoopMeCustomEventInterstitial extends BaseCustomEventInterstitial {

    private static final String LOG_TAG = "LoopMeCustomEventInterstitial";

    private LoopMeInterstitial interstitial;
    private final LoopMeListener loopMeListener = new LoopMeListener();
    private CustomEventInterstitialListener listener;

    @Override
    protected void requestCustomInterstitialAd(CustomEventInterstitialListener listener, Context context, String data, JSONObject config, MediationAdRequest request, Bundle extras) {
        try {
            this.listener = listener;
            // The context is cast to Activity, and the config must hold an "adUnit" string. A
            // non-Activity context or a missing key throws here and ends up in the catch below.
            interstitial = LoopMeInterstitial.getInstance(config.getString("adUnit"), (Activity) context);
            interstitial.setDebugMode(false);
            interstitial.setListener(loopMeListener);
            interstitial.load(IntegrationType.ADMOB);
        } catch (Exception e) {
            // Any failure during setup, including one from the SDK calls, is reported to AdMob as
            // an internal error instead of propagating.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    @Override
    public void showInterstitial() {
        Log.d(LOG_TAG, "showInterstitial");
        // If the ad is not loaded yet, the call returns silently and nothing is reported to the
        // listener.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    private class LoopMeListener implements LoopMeInterstitial.Listener {

    }
}
