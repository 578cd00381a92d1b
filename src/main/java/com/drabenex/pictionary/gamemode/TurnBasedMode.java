/*
 * Game mode subtype that reports the fixed key TURN_BASED, which GameMode's factory maps back to
 * this class.
 */
package com.drabenex.pictionary.gamemode;

public final class TurnBasedMode extends GameMode {

    private final String value = "TURN_BASED";

    public TurnBasedMode() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
