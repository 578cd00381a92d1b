/*
 * Static single slot for one pending show callback. A new set replaces the previous one, and
 * fireCallbackAndClear runs it at most once, then empties the slot.
 */
package com.drabenex.adsinterface;

public class InterstitialCallbackHolder {

    public static AdNetwork.AdShowCallback callback;

    public static void setCallback(AdNetwork.AdShowCallback callback) {
        InterstitialCallbackHolder.callback = callback;
    }

    public static void clearCallback() {
        callback = null;
    }

    public static void fireCallbackAndClear() {
        if (callback != null) {
            callback.onFinished();
        }
        callback = null;
    }

}
