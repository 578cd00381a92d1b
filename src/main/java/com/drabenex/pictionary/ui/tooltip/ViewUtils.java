package com.drabenex.pictionary.ui.tooltip;

import android.graphics.RectF;
import android.view.View;

/** Screen geometry of views for the tooltip overlay. */
final class ViewUtils {

    private ViewUtils() {
    }

    /** The view's bounds in screen coordinates. */
    static RectF calculateRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
