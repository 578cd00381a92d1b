/*
 * Immutable pair of view models, one for fast forward and one for bomb, which the panel view binds
 * in that order.
 */
package com.drabenex.pictionary.ui.speedguess.powerup;

public class PowerUpPanelState {

    private final PowerUpViewModel fastForward;
    private final PowerUpViewModel bomb;

    public PowerUpPanelState(PowerUpViewModel fastForward, PowerUpViewModel bomb) {
        this.fastForward = fastForward;
        this.bomb = bomb;
    }

    public PowerUpViewModel getFastForward() {
        return fastForward;
    }

    public PowerUpViewModel getBomb() {
        return bomb;
    }
}
