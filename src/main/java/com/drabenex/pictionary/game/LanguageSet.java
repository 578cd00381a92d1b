/*
 * Wraps a list of language codes and answers membership queries against it. The companion object
 * supplies a default set, and the static create method delegates to it.
 */
package com.drabenex.pictionary.game;

import com.drabenex.pictionary.language.LanguageCode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageSet {

   public static final Companion Companion = new Companion(null);

   private final List<LanguageCode> languages;

   public LanguageSet(List<LanguageCode> languagesList) {
      Intrinsics.checkParameterIsNotNull(languagesList, "languagesList");
      // Keeps the caller's list itself, so later changes to that list show through getLanguages
      // and contains.
      this.languages = languagesList;
   }

   public final boolean contains(LanguageCode language) {
      Intrinsics.checkParameterIsNotNull(language, "language");
      // Matches by LanguageCode equality, so the result depends on how that class defines equals.
      return this.languages.contains(language);
   }

   public final List<LanguageCode> getLanguages() {
      return this.languages;
   }

   public static final LanguageSet create() {
      return Companion.create();
   }

   public static final class Companion {

      private Companion() {
      }

      /**
       * This constructor builds the static Companion instance, and the marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Default configuration: English and Spanish.
      public final LanguageSet create() {
         return new LanguageSet(CollectionsKt.listOf(new LanguageCode[]{new LanguageCode("EN"), new LanguageCode("ES")}));
      }
   }
}
