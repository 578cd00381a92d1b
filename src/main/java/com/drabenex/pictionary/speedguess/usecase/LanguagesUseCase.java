/*
 * Passes the configured language list to a callback synchronously, without filtering it.
 */
package com.drabenex.pictionary.speedguess.usecase;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.game.LanguageSet;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguagesUseCase {

   private final LanguageSet configuration;

   public LanguagesUseCase(LanguageSet configuration) {
      Intrinsics.checkParameterIsNotNull(configuration, "configuration");
      this.configuration = configuration;
   }

   public final void loadLanguages(LanguagesCallback callback) {
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      // The callback gets the list instance held by the set, in configured order; for the default
      // set that is EN, then ES.
      callback.onLanguages(this.configuration.getLanguages());
   }

   public interface LanguagesCallback {

      void onLanguages(List<LanguageCode> languages);
   }
}
