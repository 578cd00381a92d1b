/*
 * Requests rewarded video loads and shows for a placement and reports results through the nested
 * callbacks; DefaultVideoAdController and NoOpVideoAdController implement it.
 */
package com.drabenex.pictionary.ads;

public interface VideoAdController {

    void loadAd(LoadCallback callback, String placement);

    void showAd(String placement, ShowCallback callback);

    interface LoadCallback {

        void onLoaded();

        void onLoadFailed();
    }

    interface ShowCallback {

        void onRewarded();

        void onDismissed();

        void onFailed();
    }
}
