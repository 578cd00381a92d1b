/*
 * Turn-based section holding the language codes the server allows, converted into
 * `SupportedLanguages`.
 */
package com.drabenex.pictionary.service.configuration;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.config.SupportedLanguages;
import com.drabenex.pictionary.rewards.LanguageMapper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameModeConfigurationDto {

    @SerializedName("available_languages")
    private List<String> availableLanguages;

    public SupportedLanguages toModel() {
        // A missing available_languages key passes an empty list, so `LanguageMapper` never
        // receives null from here and the result has no languages.
        List<Language> list = LanguageMapper.toLanguages(availableLanguages != null ? availableLanguages : new ArrayList<String>());

        return new SupportedLanguages(list);
    }
}
