/*
 * Receives MoPub native ad placement callbacks and relays them to a banner callback and a native
 * event reporter. Each receiver is called only when its field is non-null. A load notifies both
 * receivers; a removal notifies only the banner callback, as a failed load.
 */
package com.drabenex.mopubads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.AdEventsHolder;
import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.LoggingAdEventListener;
import com.drabenex.utils.Logger;
import com.mopub.nativeads.MoPubNativeAdLoadedListener;

public class MopubNativeView extends View implements AdEventsHolder, MoPubNativeAdLoadedListener {

    /**
     * Defaults to a logging listener until setEventListener replaces it.
     */
    private AdEventListener eventListener;
    private NativeAdEventReporter nativeAdReporter;
    private BannerEventListener adCallback;

    public MopubNativeView(Context context) {
        super(context);
        this.eventListener = new LoggingAdEventListener();
    }

    public MopubNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.eventListener = new LoggingAdEventListener();
    }

    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void onAdLoaded(int position) {

        // The position is only logged; it does not change which receivers are notified.
        Logger.log("mopub ads native", "onAdLoaded - " + position);

        if(adCallback != null){
            adCallback.onAdLoaded();
        }

        if(nativeAdReporter != null){
            nativeAdReporter.notifyAdLoaded();
        }
    }

    @Override
    public void onAdRemoved(int position) {

        Logger.log("mopub ads native", "onAdRemoved - " + position);

        // A removed ad reaches the banner callback as a failed load; the reporter gets no event
        // for it.
        if(adCallback != null){
            adCallback.onAdFailedToLoad();
        }
    }
}
