package com.drabenex.pictionary.turnbasedguess.result;

/**
 * A player's answer to one word: right, wrong, or none (the other player guessed that word).
 */
public enum Answer {
    CORRECT, INCORRECT, NONE;

    public boolean isCorrect() {
        return this == CORRECT;
    }

    public boolean isIncorrect() {
        return this == INCORRECT;
    }
}
