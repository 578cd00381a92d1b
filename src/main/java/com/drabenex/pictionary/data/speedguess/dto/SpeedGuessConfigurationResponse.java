package com.drabenex.pictionary.data.speedguess.dto;

import com.c.a.a.e_2;
import com.c.a.g_2;
import com.drabenex.pictionary.language.LanguageCode;
import com.drabenex.pictionary.game.LanguageSet;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeedGuessConfigurationResponse {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("available_languages")
    private List<String> languagesList;

    public LanguageSet toModel() {
        // Each language string becomes a LanguageCode through its constructor. The enabled flag is
        // not part of the result.
        List<LanguageCode> languageCodes = g_2.b(languagesList).a((e_2<String, LanguageCode>) LanguageCode::new).f();
        return new LanguageSet(languageCodes);
    }

}
