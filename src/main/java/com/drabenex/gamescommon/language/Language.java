package com.drabenex.gamescommon.language;

import java.util.Locale;

/**
 * The languages a game is played in; the code is the ISO one the server and the device use.
 */
public enum Language {
    EN("en"),
    EN_UK("en_gb"),
    ES("es"),
    FR("fr"),
    IT("it"),
    PT("pt"),
    PT_BR("pt_br");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The language with that code or name, in any case ("en", "EN", "pt-BR"); null for another.
     */
    public static Language get(String code) {
        if (code == null) {
            return null;
        }
        String normalized = code.trim().replace('-', '_').toLowerCase(Locale.ENGLISH);
        for (Language language : values()) {
            if (language.code.equals(normalized) || language.name().toLowerCase(Locale.ENGLISH).equals(normalized)) {
                return language;
            }
        }
        return null;
    }

    /**
     * As get(code); with useDefault, English stands for an unknown code.
     */
    public static Language get(String code, boolean useDefault) {
        Language language = get(code);
        return language == null && useDefault ? EN : language;
    }
}
