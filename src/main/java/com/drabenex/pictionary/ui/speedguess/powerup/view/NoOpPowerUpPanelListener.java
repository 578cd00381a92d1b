/*
 * Default listener the panel installs at init, so clicks before a real listener is set do nothing.
 */
package com.drabenex.pictionary.ui.speedguess.powerup.view;

public class NoOpPowerUpPanelListener implements PowerUpPanelListener {

    @Override
    public void onFastForwardClicked() {
        // no op
    }

    @Override
    public void onBombClicked() {
        // no op
    }
}
