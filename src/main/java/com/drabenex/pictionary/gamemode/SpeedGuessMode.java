/*
 * Game mode subtype that reports the fixed key SPEED_GUESS, which GameMode's factory maps back to
 * this class.
 */
package com.drabenex.pictionary.gamemode;

public final class SpeedGuessMode extends GameMode {

    private final String value = "SPEED_GUESS";

    public SpeedGuessMode() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
