package com.drabenex.mopubads.custom;

import android.content.Context;

import com.mopub.mobileads.CustomEventInterstitial;

import org.json.JSONObject;

import java.util.Map;

/**
 * Base of the MoPub custom interstitials: the server extras that the MoPub config gives are handed
 * to the subclass as one JSON object, beside the local extras.
 */
public abstract class BaseCustomEventInterstitial extends CustomEventInterstitial {

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitialListener listener,
                                    Map<String, Object> localExtras, Map<String, String> serverExtras) {
        loadInterstitial(context, listener, localExtras, new JSONObject(serverExtras));
    }

    protected abstract void loadInterstitial(Context context, CustomEventInterstitialListener listener,
                                             Map<String, Object> localExtras, JSONObject parameters);
}
