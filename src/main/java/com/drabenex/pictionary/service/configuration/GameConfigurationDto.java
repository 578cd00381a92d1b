/*
 * Reads the game configuration response and combines the turn_based and speed_guess sections into
 * one `LanguageSettings`.
 */
package com.drabenex.pictionary.service.configuration;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessConfigurationResponse;
import com.drabenex.pictionary.config.LanguageSettings;
import com.drabenex.pictionary.config.SupportedLanguages;
import com.drabenex.pictionary.game.LanguageSet;
import com.google.gson.annotations.SerializedName;

/**
 * Each section is mapped on its own, with its own default factory: createDefault for turn_based
 * and create for speed_guess.
 */
public class GameConfigurationDto {

    @SerializedName("turn_based")
    private GameModeConfigurationDto turnBased;

    @SerializedName("speed_guess")
    private SpeedGuessConfigurationResponse speedGuessConfigurationDto;

    public LanguageSettings toModel() {
        // The annimon `Optional.map` wraps the mapper's result with `ofNullable`, so a null from
        // `GameModeConfigurationDto.toModel` also falls through to the default factory.
        SupportedLanguages supportedLanguages = Optional.ofNullable(turnBased)
                .map(GameModeConfigurationDto::toModel)
                .orElseGet(SupportedLanguages::createDefault);
        // The same rule holds here: a missing speed_guess section or a null mapping result gives
        // `LanguageSet.create()`.
        LanguageSet languageSet = Optional.ofNullable(speedGuessConfigurationDto)
                .map(SpeedGuessConfigurationResponse::toModel)
                .orElseGet(LanguageSet::create);

        // Neither half depends on the other, so a broken speed_guess section does not change the
        // turn_based languages, and the reverse.
        return new LanguageSettings(supportedLanguages, languageSet);
    }
}
