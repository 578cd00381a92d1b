/*
 * Holds the turn-based languages as Language objects, which Gson reads and writes under
 * "languages" and which pass through unchanged.
 */
package com.drabenex.pictionary.settings.dto;

import com.drabenex.gamescommon.language.Language;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class TurnBasedSettingsDto {

    @SerializedName("languages")
    private List<Language> languages;

    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    public List<Language> getLanguages() {
        return languages;
    }
}
