/*
 * Game mode subtype whose getValue reports the fixed key BOARD_GAME, which GameMode's factory maps
 * back to this class.
 */
package com.drabenex.pictionary.gamemode;

public final class BoardGameMode extends GameMode {

    private final String value = "BOARD_GAME";

    public BoardGameMode() {
        super(null);
    }

    @Override
    public String getValue() {
        return value;
    }
}
