/*
 * Holds a native list adapter and forwards a tracking listener to it; when no adapter is held, the
 * listener is dropped rather than kept for later.
 */
package com.drabenex.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.admob.nativeads.NativeListAdapter;
import com.drabenex.adsinterface.AdEventsHolder;
import com.drabenex.adsinterface.tracking.AdEventListener;

public class AdmobNativeView extends View implements AdEventsHolder {

    private NativeListAdapter adapter;

    public AdmobNativeView(Context context) {
        super(context);
    }

    public AdmobNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(AdEventListener eventListener) {
        if (adapter != null) {
            adapter.setAdEventListener(eventListener);
        }
    }
}
