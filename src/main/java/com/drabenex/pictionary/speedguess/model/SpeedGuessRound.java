/*
 * Holds one round: a non-empty list of steps, a non-empty list of match events, and a pointer to
 * the current step that starts at 0. Callers move the pointer with advanceStep and read it through
 * isLastStep and getCurrentStep. The index-taking methods reach any step directly, and the
 * counting methods scan all steps.
 */
package com.drabenex.pictionary.speedguess.model;

import com.drabenex.pictionary.game.MatchEvent;
import com.drabenex.pictionary.game.results.StepResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SpeedGuessRound implements Serializable {

   private final long id;
   private final List<SpeedGuessStep> steps;
   private final List<MatchEvent> events;
   private int currentStep;

   public SpeedGuessRound(long id, List<SpeedGuessStep> steps, List<MatchEvent> events) {
      Intrinsics.checkParameterIsNotNull(steps, "steps");
      Intrinsics.checkParameterIsNotNull(events, "events");
      this.id = id;
      this.steps = steps;
      this.events = events;
      // Each check throws IllegalArgumentException; an empty steps list is refused because
      // getCurrentStep reads index 0 straight away.
      if(this.id <= 0L) {
         throw new IllegalArgumentException("SpeedGuessRound: id debe ser mayor a 0");
      }

      if(this.steps.isEmpty()) {
         throw new IllegalArgumentException("SpeedGuessRound: cantidad de steps debe ser mayor a 0");
      }

      if(this.events.isEmpty()) {
         throw new IllegalArgumentException("SpeedGuessMatch: cantidad de eventos debe ser mayor a 0");
      }

      this.currentStep = 0;
   }

   public final long getId() {
      return this.id;
   }

   public final List<SpeedGuessStep> getSteps() {
      return this.steps;
   }

   public final List<MatchEvent> getEvents() {
      return this.events;
   }

   public final SpeedGuessStep getCurrentStep() {
      return this.steps.get(this.currentStep);
   }

   public final void advanceStep() {
      // There is no upper bound: after the last step the pointer equals steps.size(), and
      // getCurrentStep throws IndexOutOfBoundsException.
      ++this.currentStep;
   }

   public final boolean isLastStep() {
      // With 4 steps this is true only at index 3; once the pointer moves past the end it is false
      // again.
      return this.currentStep == this.steps.size() - 1;
   }

   public final int getStepCount() {
      return this.steps.size();
   }

   public final int getStepIndex() {
      return this.currentStep;
   }

   public final List<StepResult> getStepResults() {
      // Produces one StepResult per step, in step order, regardless of the pointer.
      List<StepResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.steps, 10));
      for (SpeedGuessStep step : this.steps) {
         results.add(step.toResult());
      }

      return results;
   }

   public final void selectStep(int index) {
      // The index is absolute within steps and independent of currentStep.
      this.steps.get(index).secondaryReset();
   }

   public final void setStepOption(int index, int selected) {
      this.steps.get(index).secondaryChoose(selected);
   }

   public final void setStepChoice(int selected) {
      // Only the current step's time left changes.
      this.getCurrentStep().setTimeLeft(selected);
   }

   public final int countCorrect() {
      int count = 0;
      for (SpeedGuessStep step : this.steps) {
         // Active means started by primaryChoose and not stopped since.
         if(step.getPrimaryState().isActive()) {
            ++count;
         }
      }

      return count;
   }

   public final int countWrong() {
      int count = 0;
      for (SpeedGuessStep step : this.steps) {
         if(step.getSecondaryState().isActive()) {
            ++count;
         }
      }

      return count;
   }

   public final long getCardId() {
      // The value changes as advanceStep moves to the next step.
      return this.getCurrentStep().getBoundedDrawing().getDrawingId();
   }
}
