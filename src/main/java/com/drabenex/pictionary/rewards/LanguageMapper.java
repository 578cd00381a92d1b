package com.drabenex.pictionary.rewards;

import com.c.a.a.e_2;
import com.c.a.g_2;
import com.drabenex.gamescommon.language.Language;

import java.util.List;
import java.util.Locale;

public class LanguageMapper {

    /**
     * Codes are upper-cased with the English locale so the result does not depend on the device
     * locale, for example the Turkish dotted i.
     */
    public static List<Language> toLanguages(List<String> languages) {
        return g_2.b(languages)
                .a((e_2<String, String>) input -> input.toUpperCase(Locale.ENGLISH))
                .a((e_2<String, Language>) Language::get)
                .c()
                .f();
    }

}
