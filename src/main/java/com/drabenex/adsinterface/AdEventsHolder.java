/*
 * Declares the banner load callbacks, success or failure, with no error detail.
 */
package com.drabenex.adsinterface;

public interface AdEventsHolder {
    interface BannerEventListener {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}
