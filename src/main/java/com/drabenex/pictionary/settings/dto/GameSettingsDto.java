/*
 * Maps language settings to and from a JSON shape with turn_based and speed_guess sections, each
 * holding a list of languages.
 */
package com.drabenex.pictionary.settings.dto;

import com.drabenex.pictionary.config.LanguageSettings;
import com.drabenex.pictionary.config.SupportedLanguages;
import com.drabenex.pictionary.game.LanguageSet;
import com.google.gson.annotations.SerializedName;

public class GameSettingsDto {

    @SerializedName("turn_based")
    private TurnBasedSettingsDto turnBased;
    @SerializedName("speed_guess")
    private SpeedGuessSettingsDto speedGuess;

    /**
     * Turn-based mode takes the model's supported languages, and speed-guess mode takes its
     * language models.
     */
    public static GameSettingsDto fromModel(LanguageSettings model) {
        TurnBasedSettingsDto turnBasedSettings = new TurnBasedSettingsDto();
        turnBasedSettings.setLanguages(model.getSupportedLanguages());

        SpeedGuessSettingsDto speedGuessSettings = new SpeedGuessSettingsDto();
        speedGuessSettings.setLanguages(model.getLanguageModels());

        GameSettingsDto gameSettingsDto = new GameSettingsDto();
        gameSettingsDto.turnBased = turnBasedSettings;
        gameSettingsDto.speedGuess = speedGuessSettings;
        return gameSettingsDto;
    }

    public LanguageSettings toModel() {
        // Both sections must have been deserialized; a missing section is null here, and
        // dereferencing it throws.
        SupportedLanguages models = new SupportedLanguages(turnBased.getLanguages());
        LanguageSet languageSet = new LanguageSet(speedGuess.getLanguages());
        return new LanguageSettings(models, languageSet);
    }


}
