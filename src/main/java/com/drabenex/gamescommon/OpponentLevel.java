package com.drabenex.gamescommon;

/**
 * How a real-time opponent is introduced on the round's card: the label of the role they play.
 */
public class OpponentLevel {

    private final String label;

    public OpponentLevel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
