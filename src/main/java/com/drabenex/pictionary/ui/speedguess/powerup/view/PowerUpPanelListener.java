/*
 * Receives the panel's fast forward and bomb clicks.
 */
package com.drabenex.pictionary.ui.speedguess.powerup.view;

public interface PowerUpPanelListener {

    void onFastForwardClicked();

    void onBombClicked();
}
