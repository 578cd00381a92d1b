/*
 * Empty FrameLayout with setters for placement, event listener and segment properties; each setter
 * discards its argument, so the layout shows only children added to it.
 */
package com.drabenex.adsinterface.dummy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drabenex.adsinterface.tracking.AdEventListener;

import java.util.Map;

public class AdDummyView extends FrameLayout {

    public AdDummyView(Context context) {
        super(context);
    }

    public AdDummyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacement(String placement) {
    }

    public void setEventListener(AdEventListener listener) {
    }

    public void setSegmentProperties(Map<String, String> variables) {
    }
}
