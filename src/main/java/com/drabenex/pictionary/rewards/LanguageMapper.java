/*
 * Converts language codes to Language values. A null list yields an empty list, and each code is
 * upper-cased with the English locale, so en becomes EN. Codes for which Language.get returns null
 * are dropped.
 */
package com.drabenex.pictionary.rewards;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.gamescommon.language.Language;

import java.util.List;
import java.util.Locale;

public class LanguageMapper {

    public static List<Language> toLanguages(List<String> languages) {
        return Stream.ofNullable(languages)
                .map((Function<String, String>) input -> input.toUpperCase(Locale.ENGLISH))
                .map((Function<String, Language>) Language::get)
                .withoutNulls()
                .toList();
    }

}
