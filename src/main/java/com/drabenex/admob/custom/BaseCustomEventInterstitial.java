package com.drabenex.admob.custom;

import android.content.Context;
import android.os.Bundle;

import com.drabenex.utils.Logger;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the AdMob mediation custom events: the server parameter that the mediation config gives
 * is a JSON object, handed to the subclass parsed (null when it is not JSON).
 */
public abstract class BaseCustomEventInterstitial implements CustomEventInterstitial {

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener listener, String serverParameter,
                                      MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        requestCustomInterstitialAd(listener, context, serverParameter, parse(serverParameter), mediationAdRequest, customEventExtras);
    }

    protected abstract void requestCustomInterstitialAd(CustomEventInterstitialListener listener, Context context, String serverParameter,
                                                        JSONObject parameters, MediationAdRequest mediationAdRequest, Bundle customEventExtras);

    private static JSONObject parse(String serverParameter) {
        if (serverParameter == null) {
            return null;
        }
        try {
            return new JSONObject(serverParameter);
        } catch (JSONException e) {
            Logger.log("admob ads", "custom event parameter is not JSON: " + serverParameter);
            return null;
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
