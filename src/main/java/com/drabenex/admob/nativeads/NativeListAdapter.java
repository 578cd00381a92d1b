package com.drabenex.admob.nativeads;

import com.drabenex.adsinterface.tracking.AdEventListener;

/**
 * Adapter of native ads placed in a list; it reports the ads' events to the listener it is given.
 */
public class NativeListAdapter {

    private AdEventListener adEventListener;

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
