/*
 * Adapts an Ad Manager (DFP) interstitial to the AdMob custom-event interface. A load request
 * carries a JSON object whose "unitId" names the ad unit. A PublisherInterstitialAd is built and
 * loaded for that unit, and the inner DfpAdListener relays the SDK callbacks to the mediation
 * listener. showInterstitial shows the ad only once it has loaded, and onDestroy cuts the relay so
 * later SDK callbacks reach no one.
 */
package com.drabenex.admob.dfp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabenex.admob.custom.BaseCustomEventInterstitial;
import com.drabenex.utils.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONObject;

public class DfpCustomEventInterstitial extends BaseCustomEventInterstitial {

    /**
     * Kept as a field so onDestroy can detach the mediation listener from the relay.
     */
    private DfpAdListener mDfpListener;
    private PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Fails at once with ERROR_CODE_INTERNAL_ERROR when the JSON or its unit id is missing.
     * Otherwise the outcome arrives later through DfpAdListener. serverParameter,
     * mediationAdRequest and bundle are not read here.
     */
    @Override
    protected void requestCustomInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Context context, String serverParameter, JSONObject adIdsJsonObject, MediationAdRequest mediationAdRequest, Bundle bundle) {
        Logger.log("admob ads", "DfpCustomEventInterstitial - loading dfp interstitial - id: " + adIdsJsonObject);

        if (adIdsJsonObject == null) {
            Logger.log("admob ads", "DfpCustomEventInterstitial - null parameters");
            customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        // optString returns an empty string when the key is absent, so the check below catches
        // both a missing "unitId" and a blank one.
        String adUnitId = adIdsJsonObject.optString("unitId");
        if (TextUtils.isEmpty(adUnitId)) {
            Logger.log("admob ads", "DfpCustomEventInterstitial - empty adUnitId");
            customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        // Each request makes a fresh ad object, which replaces any earlier one.
        mPublisherInterstitialAd = new PublisherInterstitialAd(context);
        mPublisherInterstitialAd.setAdUnitId(adUnitId);
        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();

        // The listener is attached before loadAd, so no load callback can be missed.
        mDfpListener = new DfpAdListener(customEventInterstitialListener);
        mPublisherInterstitialAd.setAdListener(mDfpListener);
        mPublisherInterstitialAd.loadAd(publisherAdRequest);
    }

    @Override
    public void showInterstitial() {
        // Calling this before onAdLoaded, or after onDestroy, does nothing and sends no callback.
        if (mPublisherInterstitialAd != null && mPublisherInterstitialAd.isLoaded()) {
            Logger.log("admob ads", "DfpCustomEventInterstitial - showInterstitial");
            mPublisherInterstitialAd.show();
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped here; no SDK call is made on the ad.
        mPublisherInterstitialAd = null;

        // Nulling the relay's target turns every later SDK event into a no-op, because each
        // override checks for null first.
        if (mDfpListener != null) {
            mDfpListener.destroy();
            mDfpListener = null;
        }
    }

    /**
     * Logs each SDK event and forwards it one-to-one to the mediation listener. Events not
     * overridden here fall back to the AdListener defaults.
     */
    public class DfpAdListener extends AdListener {

        private CustomEventInterstitialListener customEventInterstitialListener;

        public DfpAdListener(CustomEventInterstitialListener customEventInterstitialListener) {
            this.customEventInterstitialListener = customEventInterstitialListener;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.log("admob ads", "DfpCustomEventInterstitial - onAdFailedToLoad, error code " + errorCode);
            if (customEventInterstitialListener != null) {
                customEventInterstitialListener.onAdFailedToLoad(errorCode);
            }
        }

        @Override
        public void onAdLeftApplication() {
            Logger.log("admob ads", "DfpCustomEventInterstitial - onAdLeftApplication");
            if (customEventInterstitialListener != null) {
                customEventInterstitialListener.onAdLeftApplication();
            }
        }

        @Override
        public void onAdOpened() {
            Logger.log("admob ads", "DfpCustomEventInterstitial - onAdOpened");
            if (customEventInterstitialListener != null) {
                customEventInterstitialListener.onAdOpened();
            }
        }

        @Override
        public void onAdLoaded() {
            Logger.log("admob ads", "DfpCustomEventInterstitial - onAdLoaded");
            if (customEventInterstitialListener != null) {
                customEventInterstitialListener.onAdLoaded();
            }
        }

        @Override
        public void onAdClosed() {
            Logger.log("admob ads", "DfpCustomEventInterstitial - onAdClosed");
            if (customEventInterstitialListener != null) {
                customEventInterstitialListener.onAdClosed();
            }
        }

        /**
         * After this the relay still exists, but it forwards nothing.
         */
        public void destroy() {
            customEventInterstitialListener = null;
        }
    }
}
