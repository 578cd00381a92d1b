/*
 * Picks the starting language: the stored language if the configured set includes it, otherwise
 * the first configured language. The choice is handed to a callback synchronously.
 */
package com.drabenex.pictionary.speedguess.usecase;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.language.LanguageRepository;
import com.drabenex.pictionary.game.LanguageSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultLanguageUseCase {

   private final LanguageSet configuration;
   private final LanguageRepository languageProvider;

   public DefaultLanguageUseCase(LanguageSet configuration, LanguageRepository languageProvider) {
      Intrinsics.checkParameterIsNotNull(configuration, "configuration");
      Intrinsics.checkParameterIsNotNull(languageProvider, "languageProvider");
      this.configuration = configuration;
      this.languageProvider = languageProvider;
   }

   public final void loadDefaultLanguage(DefaultLanguageCallback callback) {
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      LanguageCode language = this.languageProvider.getLanguage();
      // A stored language outside the set, or none at all, is cleared to null so both cases take
      // the same fallback.
      if(!this.configuration.getLanguages().contains(language)) {
         language = null;
      }

      // Falls back to the first supported language.
      if(language == null) {
         // CollectionsKt.first throws NoSuchElementException if the configured list is empty.
         language = CollectionsKt.first(this.configuration.getLanguages());
      }

      callback.onDefaultLanguage(language);
   }

   /**
    * Receives the chosen code, which is non-null whenever loadDefaultLanguage returns normally.
    */
   public interface DefaultLanguageCallback {

      void onDefaultLanguage(LanguageCode language);
   }
}
