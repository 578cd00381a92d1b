package com.drabenex.pictionary.data.bonusroulette.api;

import com.drabenex.pictionary.data.bonusroulette.RouletteDto;
import com.drabenex.pictionary.capitals.CapitalPair;

import f.c.b.j_2;

import io.b.d.g_2;

/**
 * Holds no state, so one shared INSTANCE serves every call.
 */
final class RouletteToModelFunction
  implements g_2<RouletteDto, CapitalPair> {
  
   public static final RouletteToModelFunction INSTANCE = new RouletteToModelFunction();

   @Override
   public final CapitalPair apply(RouletteDto it) {
      j_2.b(it, "it");
      return it.toModel();
   }


   RouletteToModelFunction() {
   }
}
