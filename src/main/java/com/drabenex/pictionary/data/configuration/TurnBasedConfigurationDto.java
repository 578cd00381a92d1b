/*
 * Gson target for the turn-based game section, which toModel converts into a
 * TurnBasedConfiguration. Its four flags are primitive booleans, so any key missing from the JSON
 * reads as false.
 */
package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.config.TurnBasedConfiguration;
import com.google.gson.annotations.SerializedName;

public final class TurnBasedConfigurationDto {

    @SerializedName("roulette_enabled")
    private boolean rouletteEnabled;

    @SerializedName("simplified_board_enabled")
    private boolean simplifiedBoardEnabled;

    @SerializedName("guess_time_limit_enabled")
    private boolean guessTimeLimitEnabled;

    @SerializedName("guess_lives_enabled")
    private boolean guessLivesEnabled;

    public final TurnBasedConfiguration toModel() {
        // The argument order must match TurnBasedConfiguration's constructor, since all four
        // arguments are booleans and a swap would still compile.
        return new TurnBasedConfiguration(
            rouletteEnabled,
            simplifiedBoardEnabled,
            guessTimeLimitEnabled,
            guessLivesEnabled
        );
    }
}
