/*
 * Sends a loaded event, built from its stored builder, to its stored event listener.
 */
package com.drabenex.mopubads;

import com.drabenex.adsinterface.tracking.AdEventListener;
import com.drabenex.adsinterface.tracking.AdResult;

public class NativeAdEventReporter {

    private AdEventListener eventListener;
    private AdResult.AdResultBuilder eventBuilder;

    public void notifyAdLoaded(){
        eventListener.onAdLoaded(eventBuilder.build());
    }

}
