/*
 * Game mode subtype that reports the fixed key FREE_DRAW, which GameMode's factory maps back to
 * this class.
 */
package com.drabenex.pictionary.gamemode;

public final class FreeDrawMode extends GameMode {
    private final String value = "FREE_DRAW";

    public FreeDrawMode() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
