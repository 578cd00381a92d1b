/*
 * Holds the speed-guess configuration read from JSON and turns its language code strings into a
 * LanguageSet.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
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
        // Stream.ofNullable makes an absent available_languages list yield an empty LanguageSet
        // instead of failing; each string is wrapped in a LanguageCode in list order.
        List<LanguageCode> languageCodes = Stream.ofNullable(languagesList).map((Function<String, LanguageCode>) LanguageCode::new).toList();
        return new LanguageSet(languageCodes);
    }

}
