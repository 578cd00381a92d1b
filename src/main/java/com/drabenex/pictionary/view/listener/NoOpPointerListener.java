/*
 * PointerListener whose reset, down and move callbacks all do nothing, usable where pointer events
 * must be ignored.
 */
package com.drabenex.pictionary.view.listener;

import com.drabenex.pictionary.core.ScaledPoint;

public class NoOpPointerListener implements PointerListener {

    @Override
    public void onReset() {
    }

    @Override
    public void onPointerDown(ScaledPoint point) {
    }

    @Override
    public void onPointerMove(ScaledPoint point) {
    }

}
