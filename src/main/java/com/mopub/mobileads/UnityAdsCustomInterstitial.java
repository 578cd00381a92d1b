/*
 * Connects Unity Ads to a MoPub custom interstitial: loading reads gameId and zoneId from the JSON
 * params, initialises Unity Ads with this object as listener, and reports "loaded" at once if the
 * placement is ready or later from onUnityAdsReady. loadReported ensures "loaded" is reported at
 * most once per instance. Unity start, finish and error callbacks become MoPub shown, dismissed
 * and failed calls. A RewardCallback passed in serverExtras under "incentivized" is told when an
 * ad is watched to completion.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

import com.drabenex.adsinterface.RewardCallback;
import com.drabenex.utils.Logger;
import com.drabenex.mopubads.custom.BaseCustomEventInterstitial;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UnityAdsCustomInterstitial extends BaseCustomEventInterstitial implements IUnityAdsListener {

    private Activity activity;
    private CustomEventInterstitial.CustomEventInterstitialListener listener = null;
    private RewardCallback incentivizedListener;

    private String gameId = null;
    private String zoneId = null;
    private Map<String, Object> extras = null;
    private boolean loadReported = false;

    @Override
    protected void loadInterstitial(Context context, CustomEventInterstitial.CustomEventInterstitialListener listener, Map<String, Object> serverExtras, JSONObject jsonParams) {
        // This check sits outside the try block, so a non-Activity context surfaces as an
        // exception to the caller rather than as a failure callback.
        if(context instanceof Activity) {

            activity = (Activity) context;
        }else{
            throw new RuntimeException("mopub ads: Unity necesita una actividad como contexto");
        }

        this.listener = listener;

        try{

            // JSONObject.get throws when a key is absent, so a missing gameId or zoneId lands in
            // the catch as INTERNAL_ERROR. Only a gameId present with a non-String value yields
            // ADAPTER_CONFIGURATION_ERROR.
            if (jsonParams.get("gameId") != null && jsonParams.get("gameId") instanceof String) {
                gameId = jsonParams.getString("gameId");
                zoneId = jsonParams.getString("zoneId");

                Logger.debug("mopub ads", "UnityAdsIncentivizedInterstitial - loadCustomInterstitialAd - "+"gameId = " + gameId + " - zoneId = " + zoneId);

            } else {
                listener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                return;
            }

            // The gameId and zoneId entries are put after the copy, so they override same-named
            // server extras.
            extras = new HashMap<>();
            extras.putAll(serverExtras);
            extras.put("gameId", gameId);
            extras.put("zoneId", zoneId);

            MediationMetaData mediationMetaData = new MediationMetaData(activity);
            mediationMetaData.setName("Mopub");
            mediationMetaData.setVersion("4.20.0");
            mediationMetaData.commit();

            // Passing this as the listener routes onUnityAdsReady and the other callbacks to this
            // instance.
            UnityAds.initialize(activity, gameId, this);

            if(serverExtras.containsKey("incentivized") ){

                Object incentivizedListener = serverExtras.get("incentivized");
                if( incentivizedListener instanceof RewardCallback){

                    this.incentivizedListener = (RewardCallback) incentivizedListener;
                    if(serverExtras.containsKey("userId")){

                        // String.valueOf turns a null userId value into the text "null" rather
                        // than skipping it.
                        PlayerMetaData playerMetaData = new PlayerMetaData(context);
                        playerMetaData.setServerId(String.valueOf(serverExtras.get("userId")));
                        playerMetaData.commit();
                    }
                }
            }

            // Covers placements already ready, for example after an earlier initialisation;
            // otherwise readiness arrives through onUnityAdsReady.
            if (UnityAds.isReady(zoneId) && !loadReported) {
                loadReported = true;
                listener.onInterstitialLoaded();
            }

        }catch(Exception e){

            Logger.error("MoPub", "error instanciando UnityAds", e);
            listener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        }
    }

    @Override
    protected void showInterstitial() {
        Logger.debug("mopub ads", "UnityAdsIncentivizedInterstitial - showInterstitial");

        if (UnityAds.isReady(zoneId)) {

            // Registers this instance again before showing, so start and finish callbacks reach
            // it; if the placement is not ready, a NO_FILL failure is reported instead.
            UnityAds.setListener(this);
            UnityAds.show(activity,zoneId);
        }else {
            listener.onInterstitialFailed(MoPubErrorCode.NO_FILL);
        }
    }

    @Override
    protected void onInvalidate() {
        this.incentivizedListener = null;
        // Clears the shared listener only if it still points here, leaving another instance's
        // registration intact.
        if (UnityAds.getListener() == this) {
            UnityAds.setListener(null);
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // Ignores readiness for other placements and any repeat after the first report.
        if (!placementId.equals(zoneId) || loadReported) {
            return;
        }
        if (UnityAds.isReady(zoneId)) {
            loadReported = true;
            listener.onInterstitialLoaded();
        }else {
            listener.onInterstitialFailed(MoPubErrorCode.NO_FILL);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        listener.onInterstitialShown();
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

        Logger.debug("mopub ads", "UnityAdsIncentivizedInterstitial - onUnityAdsFinish ( placementId: " + placementId + ", finish state: " + result + ")");
        // Rewards only on COMPLETED; a skipped or errored ad gives no reward, but dismissal is
        // reported in every case.
        if( this.incentivizedListener != null && UnityAds.FinishState.COMPLETED.equals(result) ){

            this.incentivizedListener.onRewarded();
        }
        listener.onInterstitialDismissed();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        Logger.error("mopub ads", "UnityAdsInterstitial - onUnityAdsError ( Unity error: " + error + ", message: " + message + ")");
        // Every Unity error becomes NETWORK_NO_FILL, including errors raised after a successful
        // load.
        listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }
}
