package com.drabenex.pictionary.settings.dto;

import com.c.a.a.e_2;
import com.c.a.g_2;
import com.drabenex.pictionary.language.LanguageCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The serialized form keeps plain code strings. getLanguages and setLanguages convert each element
 * to and from LanguageCode.
 */
class SpeedGuessSettingsDto {

    @SerializedName("languages")
    private List<String> languages;

    public List<LanguageCode> getLanguages() {
        return g_2.b(languages).a((e_2<String, LanguageCode>) LanguageCode::new).f();
    }

    public void setLanguages(List<LanguageCode> languages) {
        this.languages = g_2.b(languages).a((e_2<LanguageCode, String>) LanguageCode::getCode).f();
    }

}
