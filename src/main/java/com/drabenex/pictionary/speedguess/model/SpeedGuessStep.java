/*
 * Represents one step: a word card tied to a drawing reference, a maximum time, an option count
 * and a non-empty list of characters. It owns a primary and a secondary RoundCounter, both created
 * with the drawing id and with maxTime as their limit, which the primary and secondary methods
 * start, stop and increment. toResult snapshots both counters and the remaining time into a
 * StepResult.
 */
package com.drabenex.pictionary.speedguess.model;

import com.drabenex.pictionary.data.Word;
import com.drabenex.pictionary.drawing2.DrawingReference;
import com.drabenex.pictionary.game.results.StepResult;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class SpeedGuessStep implements Serializable {

   private final Word card;
   private final DrawingReference boundedDrawing;
   private final int maxTime;
   private final int maxOptions;
   private final List<String> characters;
   private final RoundCounter primaryState;
   private final RoundCounter secondaryState;
   /**
    * Stays 0 until setTimeLeft is called, so remainingTime starts equal to maxTime.
    */
   private int timeLeft;

   public SpeedGuessStep(Word card, DrawingReference boundedDrawing, int maxTime, int maxOptions, List<String> characters) {
      Intrinsics.checkParameterIsNotNull(card, "card");
      Intrinsics.checkParameterIsNotNull(boundedDrawing, "boundedDrawing");
      Intrinsics.checkParameterIsNotNull(characters, "characters");
      this.card = card;
      this.boundedDrawing = boundedDrawing;
      this.maxTime = maxTime;
      this.maxOptions = maxOptions;
      this.characters = characters;
      // Rejects an empty character list before the counters are built.
      if(this.characters.isEmpty()) {
         throw new IllegalArgumentException("SpeedGuessRoundStep: Cantidad de caracteres debe ser mayor a 0");
      }

      // Both counters start inactive with zero counts.
      this.primaryState = new RoundCounter(this.boundedDrawing.getDrawingId(), this.maxTime);
      this.secondaryState = new RoundCounter(this.boundedDrawing.getDrawingId(), this.maxTime);
   }

   public final Word getCard() {
      return this.card;
   }

   public final DrawingReference getBoundedDrawing() {
      return this.boundedDrawing;
   }

   public final int getMaxTime() {
      return this.maxTime;
   }

   public final int getMaxOptions() {
      return this.maxOptions;
   }

   public final List<String> getCharacters() {
      return this.characters;
   }

   public final RoundCounter getPrimaryState() {
      return this.primaryState;
   }

   public final RoundCounter getSecondaryState() {
      return this.secondaryState;
   }

   public final void primaryChoose(int timeNeeded) {
      this.primaryState.start(timeNeeded);
   }

   public final void primaryReset() {
      this.primaryState.stop();
   }

   public final void primaryHit() {
      this.primaryState.addHit();
   }

   public final void primaryMiss() {
      this.primaryState.addMiss();
   }

   public final StepResult toResult() {
      // The argument order is card, remaining time, primary active and limit, secondary active and
      // limit, then primary hits and misses; secondary hits and misses are not passed.
      return new StepResult(this.card, this.remainingTime(), this.primaryState.isActive(), this.primaryState.getLimit(),
              this.secondaryState.isActive(), this.secondaryState.getLimit(), this.primaryState.getHits(),
              this.primaryState.getMisses());
   }

   public final int remainingTime() {
      // For example, maxTime 30 and timeLeft 12 give 18, and a timeLeft above maxTime gives a
      // negative result.
      return this.maxTime - this.timeLeft;
   }

   public final void secondaryChoose(int index) {
      // The index becomes the secondary counter's new limit.
      this.secondaryState.start(index);
   }

   public final void secondaryReset() {
      this.secondaryState.stop();
   }

   public final void setTimeLeft(int timeLeft) {
      this.timeLeft = timeLeft;
   }

   public final int elapsedTime() {
      // For example, maxTime 30 and maxOptions 4 give 26; timeLeft plays no part.
      return this.maxTime - this.maxOptions;
   }
}
