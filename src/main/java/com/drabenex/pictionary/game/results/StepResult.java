/*
 * Immutable record of one played card: whether it was correct and its points, whether it was a
 * bonus and its fast value, plus extra and coins. MatchResult reads these through the getters to
 * build its tallies and totals.
 */
package com.drabenex.pictionary.game.results;

import com.drabenex.pictionary.data.Word;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * One played card and how it went. Only card goes through Intrinsics.b. The int and boolean values are
 * stored without any range check.
 */
public final class StepResult
    implements Serializable
{
    private final Word card;
    private final int tail;
    private final boolean correct;
    private final int points;
    private final boolean bonus;
    /**
     * Read through getFastFlag; MatchResult sums it only over bonus steps.
     */
    private final int fast;
    /**
     * MatchResult sums extra over all steps as its total time and coins over all steps as its
     * total points, whatever the correct and bonus flags are.
     */
    private final int extra;
    private final int coins;

    public final Word getCard() {
        return this.card;
    }

    public final boolean isCorrect() {
        return this.correct;
    }

    public final int getPoints() {
        return this.points;
    }

    public final boolean isBonus() {
        return this.bonus;
    }

    public final int getFastFlag() {
        return this.fast;
    }

    public final int getExtra() {
        return this.extra;
    }

    public final int getCoins() {
        return this.coins;
    }

    public StepResult(final Word card, final int tail, final boolean correct, final int points, final boolean bonus, final int fast, final int extra, final int coins) {
        // Only a null card throws; every number and flag is kept exactly as passed, so negative
        // values flow unchanged into the MatchResult sums.
        Intrinsics.checkParameterIsNotNull(card, "card");
        this.card = card;
        this.tail = tail;
        this.correct = correct;
        this.points = points;
        this.bonus = bonus;
        this.fast = fast;
        this.extra = extra;
        this.coins = coins;
    }
}
