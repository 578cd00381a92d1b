/*
 * Callbacks for pointer reset, press and movement, each press or move carrying a ScaledPoint.
 */
package com.drabenex.pictionary.view.listener;

import com.drabenex.pictionary.core.ScaledPoint;

public interface PointerListener {

    void onReset();

    void onPointerDown(final ScaledPoint point);

    void onPointerMove(final ScaledPoint point);

}
