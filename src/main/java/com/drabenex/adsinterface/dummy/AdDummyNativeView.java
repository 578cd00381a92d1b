/*
 * View implementing AdEventsHolder whose setEventListener ignores its listener, so nothing is ever
 * delivered; it draws only what View draws by default.
 */
package com.drabenex.adsinterface.dummy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.drabenex.adsinterface.AdEventsHolder;
import com.drabenex.adsinterface.tracking.AdEventListener;

public class AdDummyNativeView extends View implements AdEventsHolder {
    public AdDummyNativeView(Context context) {
        super(context);
    }

    public AdDummyNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(AdEventListener listener) {

    }
}
