/*
 * Stateless RxJava mapping function that turns a RouletteDto into a CapitalPair; one shared
 * INSTANCE serves every fetch, since the function holds no fields.
 */
package com.drabenex.pictionary.data.bonusroulette.api;

import com.drabenex.pictionary.data.bonusroulette.RouletteDto;
import com.drabenex.pictionary.capitals.CapitalPair;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class RouletteToModelFunction
  implements Function<RouletteDto, CapitalPair> {
  
   public static final RouletteToModelFunction INSTANCE = new RouletteToModelFunction();

   @Override
   public final CapitalPair apply(RouletteDto it) {
      // Rejects a null DTO with an exception before toModel is called.
      Intrinsics.checkParameterIsNotNull(it, "it");
      return it.toModel();
   }


   RouletteToModelFunction() {
   }
}
