/*
 * Adapts a Presage interstitial to the AdMob custom event interface. A request reads an API key
 * and ad unit id from the JSON config, starts the Presage SDK with the hosting Activity, creates
 * the interstitial, routes its callbacks to the AdMob listener and starts loading. The
 * interstitial field is the state shared with the other methods: showInterstitial and onDestroy
 * act only while it is non-null, and onDestroy clears it, so a show after destroy does nothing.
 * The expected order is request, then show once loaded, then destroy.
 */
package com.drabenex.admob.ogury;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.drabenex.admob.custom.BaseCustomEventInterstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

public class OguryCustomEventInterstitial extends BaseCustomEventInterstitial {

    private static final String API_KEY = "apiKey";
    private static final String AD_UNIT_KEY = "adUnitId";
    private PresageInterstitial interstitial;

    @Override
    protected void requestCustomInterstitialAd(final CustomEventInterstitialListener listener, Context context, String adUnit, JSONObject ogury, MediationAdRequest adRequest, Bundle bundle) {
        // The SDK is given the context as an Activity, so any other context, such as an
        // application context, fails the request before any SDK work; the cast in the initSdk call
        // relies on this check.
        if(!isActivityInstance(context)) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        String apiKey;
        String adUnitId;
        // Both keys are required: if either is absent, getString throws and the request reports an
        // internal error without starting the SDK or creating an interstitial.
        try {
            apiKey = ogury.getString(API_KEY);
            adUnitId = ogury.getString(AD_UNIT_KEY);
        } catch (JSONException e) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        // The SDK is started before the interstitial is built, and this happens again on every
        // request.
        initSdk((Activity)context, apiKey);
        interstitial = new PresageInterstitial(context, adUnitId);
        // Callbacks are attached before load so that events fired during loading reach the AdMob
        // listener.
        bindListeners(listener);
        interstitial.load();
    }

    private boolean isActivityInstance(Context context) {
        return context instanceof Activity;
    }

    private void bindListeners(final CustomEventInterstitialListener listener) {
        // onAdAvailable only logs; AdMob is told the ad is loaded only from onAdLoaded, and "not
        // available" is reported as no fill.
        interstitial.setPresageInterstitialCallback(new PresageInterstitial.PresageInterstitialCallback() {
            @Override
            public void onAdAvailable() {
                Log.d("PRESAGE", "ad available");
            }

            @Override
            public void onAdNotAvailable() {
                Log.d("PRESAGE", "no ad available");
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }

            @Override
            public void onAdLoaded() {
                Log.d("PRESAGE", "an ad in loaded, ready to be shown");
                listener.onAdLoaded();
            }

            @Override
            public void onAdDisplayed() {
                Log.d("PRESAGE", "ad displayed");
                listener.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                Log.d("PRESAGE", "ad closed");
                listener.onAdClosed();

            }

            @Override
            public void onAdError(int errorcode) {
                Log.d("PRESAGE", String.format("error with code %d", errorcode));
                // The Presage error code is only logged; AdMob always gets the internal error
                // code, as a load failure.
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
        });

    }

    private void initSdk(Activity activity, String apiKey) {
        Presage.getInstance().setContext(activity);
        Presage.getInstance().start(apiKey);
    }

    @Override
    public void showInterstitial() {
        if(interstitial!=null){
            interstitial.show();
        }
    }

    @Override
    public void onDestroy() {
        if(interstitial!=null){
            interstitial.destroy();
            interstitial = null;
        }
    }
}
