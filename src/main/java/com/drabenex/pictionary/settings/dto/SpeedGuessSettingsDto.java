/*
 * Holds speed-guess languages as plain code strings for JSON and converts them to and from
 * LanguageCode objects.
 */
package com.drabenex.pictionary.settings.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.language.LanguageCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class SpeedGuessSettingsDto {

    @SerializedName("languages")
    private List<String> languages;

    public List<LanguageCode> getLanguages() {
        // Stream.ofNullable turns a missing list into an empty one, so this returns an empty list
        // rather than null.
        return Stream.ofNullable(languages).map((Function<String, LanguageCode>) LanguageCode::new).toList();
    }

    public void setLanguages(List<LanguageCode> languages) {
        // A null input is stored as an empty list.
        this.languages = Stream.ofNullable(languages).map((Function<LanguageCode, String>) LanguageCode::getCode).toList();
    }

}
