/*
 * Creates a speed guess match for a language as an RxJava Single. It asks MatchService for the
 * match with its drawings, records the language as the stored setting once that succeeds, and
 * emits only the match.
 */
package com.drabenex.pictionary.speedguess.usecase;

import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.language.LanguageRepository;
import com.drabenex.pictionary.speedguess.model.MatchDrawings;
import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.game.service.MatchService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public final class SpeedGuessMatchRepository {

    private final MatchService speedGuessService;
    private final LanguageRepository languageSettings;

    public SpeedGuessMatchRepository(MatchService speedGuessService, LanguageRepository languageSettings) {
        Intrinsics.checkParameterIsNotNull(speedGuessService, "speedGuessService");
        Intrinsics.checkParameterIsNotNull(languageSettings, "languageSettings");
        this.speedGuessService = speedGuessService;
        this.languageSettings = languageSettings;
    }

    public final Single<SpeedGuessMatch> createMatch(LanguageCode language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        // Remembers the chosen language once the match has been created.
        Single observable = this.speedGuessService.fetchMatch(language).doOnSuccess((Consumer) new Consumer<MatchDrawings>() {
           @Override
           public final void accept(MatchDrawings it) {
              // Runs only on a successful emission and before map, so a failed fetch leaves the
              // stored language unchanged and the error passes on downstream.
              SpeedGuessMatchRepository.this.languageSettings.setLanguage(language);
           }
        }).map(MatchExtractor.INSTANCE);
        // Kotlin runtime check that the built chain is non-null; the string is only the message
        // used if the check fails.
        Intrinsics.checkExpressionValueIsNotNull(observable, "speedGuessService.create…        .map { it.match }");
        return observable;
    }
}
