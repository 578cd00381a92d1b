package com.drabenex.pictionary.core.feed;

/**
 * How many players guessed or skipped the drawing of a round.
 */
public class RoundResult {

    private final int guessed;
    private final int skipped;

    public RoundResult(int guessed, int skipped) {
        this.guessed = guessed;
        this.skipped = skipped;
    }
}
