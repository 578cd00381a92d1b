/*
 * Summarizes a finished match from a GameResult, an Opponent and per-round StepResult lists. The
 * constructor walks every step once and fixes four tallies: winCount and winTotal count correct
 * steps and sum their points, while lossCount and lossTotal count bonus steps and sum their fast
 * values. getTotalPoints and getTotalTime instead recompute on each call, summing coins and extra
 * over all steps; isWon and isLost defer to the GameResult.
 */
package com.drabenex.pictionary.game.results;

import com.drabenex.pictionary.opponent.Opponent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MatchResult
    implements Serializable
{
    private final GameResult result;
    private final Opponent opponent;
    private final List<RoundResult> roundResults;
    private final int winCount;
    private final int winTotal;
    private final int lossCount;
    private final int lossTotal;

    public MatchResult(GameResult result, Opponent opponent, List<RoundResult> roundResults)
    {
        Intrinsics.checkParameterIsNotNull(result, "result");
        Intrinsics.checkParameterIsNotNull(opponent, "opponent");
        Intrinsics.checkParameterIsNotNull(roundResults, "roundResults");
        this.result = result;
        this.opponent = opponent;
        // The list is stored as given, so later changes to it show up in getTotalPoints and
        // getTotalTime but not in the tallies fixed below.
        this.roundResults = roundResults;
        // Tallies the correct and the bonus steps of every round
        Iterator<RoundResult> rounds = this.roundResults.iterator();
        int correctCount = 0;
        int correctPoints = 0;
        int bonusCount = 0;
        int bonusTotal = 0;
        // A step that is both correct and bonus counts in both tallies. Example: steps (correct,
        // 10 points) and (correct and bonus, 5 points, fast 2) give winCount 2, winTotal 15,
        // lossCount 1 and lossTotal 2. With no steps, all four stay 0.
        while (rounds.hasNext()) {
            for (StepResult value : rounds.next().getStepResults()) {
                if (value.isCorrect()) {
                    correctCount++;
                    correctPoints += value.getPoints();
                }
                if (value.isBonus()) {
                    bonusCount++;
                    bonusTotal += value.getFastFlag();
                }
            }
        }
        this.winCount = correctCount;
        this.winTotal = correctPoints;
        this.lossCount = bonusCount;
        this.lossTotal = bonusTotal;
    }

    public final GameResult getResult() {
        return this.result;
    }

    public final Opponent getOpponent() {
        return this.opponent;
    }

    public final List<RoundResult> getRoundResults() {
        return this.roundResults;
    }

    public final int getWinCount() {
        return this.winCount;
    }

    public final int getWinTotal() {
        return this.winTotal;
    }

    public final int getLossCount() {
        return this.lossCount;
    }

    public final int getLossTotal() {
        return this.lossTotal;
    }

    public final int getTotalPoints() {
        // Flattens every round's steps into one list, then adds their coins with int arithmetic
        // that wraps on overflow. Rounds with coins [3, 4] and [5] give 12.
        final Collection collection = new ArrayList<Object>();
        Iterator<RoundResult> rounds = this.roundResults.iterator();
        while (rounds.hasNext()) {
            final RoundResult roundResult = rounds.next();
            CollectionsKt.addAll(collection, (Iterable) roundResult.getStepResults());
        }
        int total = 0;
        Iterator steps = ((List) collection).iterator();
        while (steps.hasNext()) {
            total += ((StepResult) steps.next()).getCoins();
        }
        return total;
    }

    public final int getTotalTime() {
        // Uses the same flattening but sums extra instead; with no steps the result is 0.
        final Collection collection = new ArrayList<Object>();
        Iterator<RoundResult> rounds = this.roundResults.iterator();
        while (rounds.hasNext()) {
            final RoundResult roundResult = rounds.next();
            CollectionsKt.addAll(collection, (Iterable) roundResult.getStepResults());
        }
        int total = 0;
        Iterator steps = ((List) collection).iterator();
        while (steps.hasNext()) {
            total += ((StepResult) steps.next()).getExtra();
        }
        return total;
    }

    public final boolean isWon() {
        return this.result.isWon();
    }

    public final boolean isLost() {
        return this.result.isLost();
    }
}
