/*
 * Gson target for the whole configuration response, which toModel turns into one
 * FeatureConfiguration. Each optional section is converted by its own DTO when present and
 * replaced by its factory default when absent, so a partial response still gives a complete model.
 * The ab_group string is passed through as read.
 */
package com.drabenex.pictionary.data.configuration;

import com.drabenex.pictionary.boardgame.BoardGameConfiguration;
import com.drabenex.pictionary.config.AdsConfiguration;
import com.drabenex.pictionary.config.FeatureConfiguration;
import com.drabenex.pictionary.config.TurnBasedConfiguration;
import com.drabenex.pictionary.settings2.Flag;
import com.google.gson.annotations.SerializedName;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class ConfigurationDto {

    @SerializedName("ab_group")
    private String abGroup;

    @SerializedName("ads_configuration")
    private AdsConfigurationDto adsConfiguration;

    @SerializedName("turn_based_configuration")
    private TurnBasedConfigurationDto turnBasedConfiguration;

    @SerializedName("board_game_configuration")
    private BoardGameConfigurationDto boardGameConfiguration;

    @SerializedName("profile_configuration")
    private ProfileConfigurationDto profileConfiguration;

    @SerializedName("user_toggles")
    private Map<String, Boolean> userToggles;

    public final FeatureConfiguration toModel() {
        String abGroup = this.abGroup;
        AdsConfiguration ads = adsConfiguration.toModel();

        TurnBasedConfiguration turnBased;
        TurnBasedConfigurationDto turnBasedDto = turnBasedConfiguration;
        // A missing turn_based_configuration key leaves the field null, and the default from
        // TurnBasedConfiguration.FACTORY is used instead.
        if (turnBasedDto != null) {
            turnBased = turnBasedConfiguration.toModel();
        } else {
            turnBased = TurnBasedConfiguration.FACTORY.createDefault();
        }

        BoardGameConfiguration boardGame;
        BoardGameConfigurationDto boardGameDto = boardGameConfiguration;
        if (boardGameDto != null) {
            boardGame = boardGameConfiguration.toModel();
        } else {
            boardGame = BoardGameConfiguration.factory.createDefault();
        }

        ProfileConfigurationDto profileDto = profileConfiguration;
        // Profile settings become a Flag, taken from the DTO when profile_configuration is present
        // and otherwise from Flag.factory.create().
        Flag profile = profileDto != null ? profileDto.toModel() : Flag.factory.create();

        Map<String, Boolean> toggles = userToggles;
        // When user_toggles is absent, MapsKt.emptyMap() is used so null is not passed on.
        if (toggles == null) {
            toggles = MapsKt.emptyMap();
        }

        // Arguments follow FeatureConfiguration's constructor order; the sixth is always false
        // here, and toggles is non-null by this point.
        return new FeatureConfiguration(abGroup, ads, turnBased, boardGame, profile, false, toggles);
    }
}
