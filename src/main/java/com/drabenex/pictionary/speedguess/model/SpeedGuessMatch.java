/*
 * Models a serializable speed guess match as an id, an opponent, a power-up set and an ordered
 * list of rounds, where each round is made of steps. Most methods forward to the round at the
 * currentRound index, and often on to that round's current step, so the match acts as a front for
 * SpeedGuessRound and SpeedGuessStep. The constructor rejects ids of zero or below and an empty
 * round list, which keeps index 0 valid for currentRound(). getStepsResults is the one method that
 * walks every round.
 */
package com.drabenex.pictionary.speedguess.model;

import com.drabenex.pictionary.opponent.Opponent;
import com.drabenex.pictionary.game.MatchEvent;
import com.drabenex.pictionary.powerups.PowerUpSet;
import com.drabenex.pictionary.game.results.RoundResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SpeedGuessMatch implements Serializable {

   private final long id;
   private final Opponent opponent;
   private final List<SpeedGuessRound> rounds;
   private final PowerUpSet powerUpPanel;
   /**
    * Index into rounds; the constructor sets it to 0 and no method in this class reassigns it, so
    * every delegating call targets the first round.
    */
   private int currentRound;

   public SpeedGuessMatch(long id, Opponent opponent, List<SpeedGuessRound> rounds, PowerUpSet powerUpPanel) {
      Intrinsics.checkParameterIsNotNull(opponent, "opponent");
      Intrinsics.checkParameterIsNotNull(rounds, "rounds");
      Intrinsics.checkParameterIsNotNull(powerUpPanel, "powerUpPanel");
      this.id = id;
      this.opponent = opponent;
      this.rounds = rounds;
      this.powerUpPanel = powerUpPanel;
      // Rejects ids that are not positive: for example, 0 or -5 throws IllegalArgumentException,
      // while 1 passes.
      if(this.id <= 0L) {
         throw new IllegalArgumentException("SpeedGuessMatch: id debe ser mayor a 0");
      }

      // An empty list would make currentRound() fail on the first delegated call, so it is refused
      // here.
      if(this.rounds.isEmpty()) {
         throw new IllegalArgumentException("SpeedGuessMatch: cantidad de rondas debe ser mayor a 0");
      }

      this.currentRound = 0;
   }

   public final long getId() {
      return this.id;
   }

   public final Opponent getOpponent() {
      return this.opponent;
   }

   public final List<SpeedGuessRound> getRounds() {
      return this.rounds;
   }

   public final PowerUpSet getPowerUpPanel() {
      return this.powerUpPanel;
   }

   public final int getRoundScore() {
      // Returns the number of steps in the current round, so a round of 5 steps gives 5.
      return this.currentRound().getStepCount();
   }

   public final List<MatchEvent> getRoundEvents() {
      return this.currentRound().getEvents();
   }

   public final SpeedGuessStep getCurrentStep() {
      return this.currentRound().getCurrentStep();
   }

   public final boolean isLastRound() {
      // Reads the step position, not the round position: it is true at step index 4 of 5.
      return this.currentRound().isLastStep();
   }

   public final void selectStep(int position) {
      this.getCurrentStep().primaryChoose(position);
   }

   public final void hitCurrent() {
      this.getCurrentStep().primaryReset();
   }

   public final void missCurrent() {
      // Check isLastRound first, because advancing past the last step leaves the index at
      // steps.size(), where getCurrentStep throws IndexOutOfBoundsException.
      this.currentRound().advanceStep();
   }

   public final int getCurrentRoundIndex() {
      return this.currentRound().getStepIndex();
   }

   // Sum of the maximum times of the current round's steps.
   public final int countCorrectSteps() {
      List<SpeedGuessStep> steps = this.currentRound().getSteps();
      // Presizes the list to the step count; the fallback of 10 applies only to iterables that are
      // not collections.
      List<Integer> times = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
      for (SpeedGuessStep step : steps) {
         times.add(step.getMaxTime());
      }

      // For example, steps with max times 30, 20 and 10 give 60. The sum is never over an empty
      // list, because a round rejects empty steps.
      return CollectionsKt.sumOfInt(times);
   }

   // Position of the step whose drawing has the given id, or -1.
   public final int indexOfPlayer(long id) {
      int index = 0;
      for (SpeedGuessStep step : this.currentRound().getSteps()) {
         // Returns the first match found, so when drawing ids repeat the earliest step wins.
         if(step.getBoundedDrawing().getDrawingId() == id) {
            return index;
         }
         index++;
      }

      return -1;
   }

   public final void nextRound() {
      // Adds a hit to the current step's primary counter without moving to another step.
      this.getCurrentStep().primaryHit();
   }

   public final void skipRound() {
      this.getCurrentStep().primaryMiss();
   }

   public final List<RoundResult> getStepsResults() {
      List<RoundResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.rounds, 10));
      // Builds one RoundResult per round, in list order, each tagged with this match's id rather
      // than the round's id.
      for (SpeedGuessRound round : this.rounds) {
         results.add(new RoundResult(this.id, round.getStepResults()));
      }

      return results;
   }

   public final void selectRound(int index) {
      // The index is a position in the current round's steps and must be in range, or List.get
      // throws.
      this.currentRound().selectStep(index);
   }

   public final void setStepOption(int index, int selected) {
      this.currentRound().setStepOption(index, selected);
   }

   public final void setRoundOption(int selected) {
      // The value is stored as the current step's timeLeft, which then feeds getPowerUpCount.
      this.currentRound().setStepChoice(selected);
   }

   public final int getPowerUpCount() {
      // Returns maxTime minus timeLeft of the current step; for example, 30 and 12 give 18.
      return this.getCurrentStep().remainingTime();
   }

   public final int getRoundCorrect() {
      return this.currentRound().countCorrect();
   }

   public final int getRoundWrong() {
      // Counts steps whose secondary counter is active, and a step can count in both this total
      // and getRoundCorrect.
      return this.currentRound().countWrong();
   }

   public final long getRoundId() {
      // Returns the current step's drawing id, not the round's own id.
      return this.currentRound().getCardId();
   }

   private final SpeedGuessRound currentRound() {
      return this.rounds.get(this.currentRound);
   }
}
