/*
 * Game mode subtype that reports the fixed key PASS_AND_PLAY, which GameMode's factory maps back
 * to this class.
 */
package com.drabenex.pictionary.gamemode;

public final class PassAndPlayMode extends GameMode {

    private final String value = "PASS_AND_PLAY";

    public PassAndPlayMode() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
