/*
 * Wraps a list of languages with membership checks; the default lists English, Spanish, French,
 * Portuguese and Italian in that order.
 */
package com.drabenex.pictionary.config;

import com.drabenex.gamescommon.language.Language;

import java.util.ArrayList;
import java.util.List;

public class SupportedLanguages {

    private final List<Language> languages;

    public static SupportedLanguages createDefault() {
        List<Language> languages = new ArrayList<>();
        languages.add(Language.EN);
        languages.add(Language.ES);
        languages.add(Language.FR);
        languages.add(Language.PT);
        languages.add(Language.IT);
        return new SupportedLanguages(languages);
    }

    public SupportedLanguages(List<Language> languages) {
        // The list is stored and returned by reference, so changes made through it show in
        // containsLanguage.
        this.languages = languages;
    }

    public boolean containsLanguage(Language language) {
        return languages.contains(language);
    }

    public List<Language> getLanguages() {
        return languages;
    }
}
