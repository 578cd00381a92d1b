/*
 * Pairs a speed guess match with its list of drawings, and both must be non-null.
 * SpeedGuessMatchRepository later reduces this pair to just the match through MatchExtractor.
 */
package com.drabenex.pictionary.speedguess.model;

import com.drabenex.pictionary.drawing2.Drawing;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MatchDrawings {

   private final SpeedGuessMatch match;
   private final List<Drawing> drawings;

   public MatchDrawings(SpeedGuessMatch match, List<Drawing> drawings) {
      Intrinsics.checkParameterIsNotNull(match, "match");
      Intrinsics.checkParameterIsNotNull(drawings, "drawings");
      this.match = match;
      this.drawings = drawings;
   }

   public final SpeedGuessMatch getMatch() {
      return this.match;
   }

   public final List<Drawing> getDrawings() {
      return this.drawings;
   }
}
