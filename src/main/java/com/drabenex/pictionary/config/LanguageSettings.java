/*
 * Answers which languages each game mode can use, from two sources: a supported-language list for
 * turn-based play and a translation set for speed guess. Both are required non-null at
 * construction. The default pairs the five built-in supported languages with LanguageSet.create().
 */
package com.drabenex.pictionary.config;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.domain.configuration.GameModeAvailability;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.game.LanguageSet;
import com.google.common.base.Preconditions;

import java.util.List;

public class LanguageSettings implements GameModeAvailability {

    private final SupportedLanguages supportedLanguages;
    private final LanguageSet translations;

    public static LanguageSettings createDefault() {
        return new LanguageSettings(SupportedLanguages.createDefault(), LanguageSet.create());
    }

    public LanguageSettings(SupportedLanguages supportedLanguages, LanguageSet translations) {
        // checkNotNull throws NullPointerException for a missing argument.
        this.supportedLanguages = Preconditions.checkNotNull(supportedLanguages);
        this.translations = Preconditions.checkNotNull(translations);
    }

    public boolean isAvailable(Language language) {
        return translations.contains(toLanguageInfo(language));
    }

    public boolean isSupported(Language language) {
        return supportedLanguages.containsLanguage(language);
    }

    @Override
    public boolean isTurnBasedAvailable(Language language) {
        return isSupported(language);
    }

    @Override
    public boolean isSpeedGuessAvailable(Language language) {
        return isAvailable(language);
    }

    /**
     * Wraps the enum constant's name, e.g. Language.EN becomes a LanguageCode of "EN", so
     * availability depends on the translation set holding a code built the same way.
     */
    private LanguageCode toLanguageInfo(Language language) {
        return new LanguageCode(language.name());
    }

    public List<LanguageCode> getLanguageModels() {
        return translations.getLanguages();
    }

    public List<Language> getSupportedLanguages() {
        return supportedLanguages.getLanguages();
    }

    public LanguageSet getTranslations() {
        return translations;
    }
}
