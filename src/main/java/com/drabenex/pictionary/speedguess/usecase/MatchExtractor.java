/*
 * RxJava mapping function that turns a MatchDrawings into its SpeedGuessMatch and drops the
 * drawings. SpeedGuessMatchRepository uses its shared INSTANCE in its map step.
 */
package com.drabenex.pictionary.speedguess.usecase;

import com.drabenex.pictionary.speedguess.model.MatchDrawings;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class MatchExtractor<T, R> implements Function<T, R> {

   public static final MatchExtractor INSTANCE = new MatchExtractor();

   @Override
   public Object apply(Object o) {
      // Casts the raw input, so anything other than MatchDrawings throws ClassCastException.
      return extractMatch((MatchDrawings) o);
   }

   public final SpeedGuessMatch extractMatch(MatchDrawings it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.getMatch();
   }
}
