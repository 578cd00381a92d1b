/*
 * Stand-in for LoopMe's LoopMeInterstitial (the LoopMe SDK is not served). An ad is ready after a
 * load only if a test made LoopMe fill (standin.StandInAds). The app's listener has no callbacks.
 */
package com.loopme;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.StandInAds;

public class LoopMeInterstitial {

    private static final Map<String, LoopMeInterstitial> instances = new HashMap<>();

    private final String appKey;
    private Listener listener;
    private boolean debugMode;
    private boolean ready;

    private LoopMeInterstitial(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized LoopMeInterstitial getInstance(String appKey, Activity activity) {
        LoopMeInterstitial interstitial = instances.get(appKey);
        if (interstitial == null) {
            interstitial = new LoopMeInterstitial(appKey);
            instances.put(appKey, interstitial);
        }
        return interstitial;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(IntegrationType integrationType) {
        ready = StandInAds.fills(StandInAds.LOOPME);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
    }

    public void destroy() {
        ready = false;
        listener = null;
        synchronized (LoopMeInterstitial.class) {
            instances.remove(appKey);
        }
    }

    public interface Listener {
    }
}
