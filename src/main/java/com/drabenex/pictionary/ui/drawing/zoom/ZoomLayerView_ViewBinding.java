/*
 * Assigns ZoomLayerView's two bound fields from the inflated hierarchy and clears them on unbind.
 * Each lookup throws if its id is missing. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.drabenex.pictionary.ui.drawing.zoom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;

public class ZoomLayerView_ViewBinding implements Unbinder {
    private ZoomLayerView target;

    public ZoomLayerView_ViewBinding(ZoomLayerView target, View source) {
        this.target = target;

        target.zoomLevelIndicatorView = Utils.findRequiredViewAsType(source, R.id.zoom_percentage_view, "field 'zoomLevelIndicatorView'", ZoomLevelIndicatorView.class);
        target.zoomTouchDetector = Utils.findRequiredView(source, R.id.zoom_touch_detector, "field 'zoomTouchDetector'");
    }

    @Override
    public void unbind() {
        ZoomLayerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zoomLevelIndicatorView = null;
        target.zoomTouchDetector = null;
    }
}
