/*
 * Stand-in for Ogury's PresageInterstitial (the Presage SDK is not served). A load finds no ad
 * unless a test made Presage fill (standin.StandInAds); a loaded ad, once shown, is displayed and
 * closed. Callbacks come on the main looper.
 */
package io.presage.ads;

import android.content.Context;

import io.presage.Presage;
import standin.StandInAds;

public class PresageInterstitial {

    public static final int ERROR_NOT_STARTED = 0;

    private final String adUnitId;
    private PresageInterstitialCallback callback;
    private boolean loaded;

    public PresageInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        final boolean started = Presage.getInstance().isStarted();
        final boolean fill = StandInAds.fills(StandInAds.PRESAGE);
        StandInAds.post(() -> {
            PresageInterstitialCallback current = callback;
            if (current == null) {
                return;
            }
            if (!started) {
                current.onAdError(ERROR_NOT_STARTED);
            } else if (fill) {
                loaded = true;
                current.onAdAvailable();
                current.onAdLoaded();
            } else {
                current.onAdNotAvailable();
            }
        });
    }

    public void show() {
        final PresageInterstitialCallback current = callback;
        if (!loaded || current == null) {
            return;
        }
        loaded = false;
        current.onAdDisplayed();
        StandInAds.post(current::onAdClosed);
    }

    public void destroy() {
        loaded = false;
        callback = null;
    }

    public interface PresageInterstitialCallback {

        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdDisplayed();

        void onAdClosed();

        void onAdError(int code);
    }
}
