/*
 * Plain View with the three standard constructors; setAdEventListener discards its listener, so no
 * ad events are ever reported through this view.
 */
package com.drabenex.adsinterface.dummy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.tracking.AdEventListener;

public class AdDummyNativeAdView extends View {

    public AdDummyNativeAdView(Context context) {
        super(context);
    }

    public AdDummyNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdDummyNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdEventListener(AdEventListener listener) {
    }

}
