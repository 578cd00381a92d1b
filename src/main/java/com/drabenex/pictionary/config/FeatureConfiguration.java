/*
 * Aggregates feature switches: an A/B group, ad, turn-based, board game and profile settings, a
 * default-enabled flag, and a map of named toggles. Most getters delegate to one of the nested
 * configurations. The rest look a fixed key up in the toggle map and fall back to a per-key
 * default when the key is absent. getEnabledToggles flattens the map into one comma-separated
 * string, and the factory builds a configuration with no toggles, so every toggle getter then
 * returns its fallback.
 */
package com.drabenex.pictionary.config;

import com.drabenex.pictionary.boardgame.BoardGameConfiguration;
import com.drabenex.pictionary.settings2.Flag;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeatureConfiguration {
    public static final Factory FACTORY = new Factory();
    private final String abTestingGroup;
    private final AdsConfiguration adsConfiguration;
    private final TurnBasedConfiguration turnBasedConfiguration;
    private final BoardGameConfiguration boardGameConfiguration;
    private final Flag profileConfiguration;
    private final boolean isDefaultEnabled;
    /**
     * Keyed by toggle name, and kept as passed in; a missing key means the getter's fallback
     * applies.
     */
    private final Map<String, Boolean> userToggles;


    public final String getAbTestingGroup() {
        return this.abTestingGroup;
    }

    public final boolean isDefaultEnabled() {
        return this.isDefaultEnabled;
    }

    public final boolean isTimerEnabled() {
        return this.turnBasedConfiguration.isTimerEnabled();
    }

    public final boolean isBoardGameEnabled() {
        return this.boardGameConfiguration.isEnabled();
    }

    public final boolean isProfileEnabled() {
        return this.profileConfiguration.isEnabled();
    }

    public final boolean isRematchEnabled() {
        return this.turnBasedConfiguration.isRematchEnabled();
    }

    public final boolean isSurrenderEnabled() {
        return this.turnBasedConfiguration.isSurrenderEnabled();
    }

    /**
     * Comes from TurnBasedConfiguration, whose constructors fix it at 60; getMaxTurns likewise
     * always sees 8.
     */
    public final int getTimeLimit() {
        return this.turnBasedConfiguration.getTimeLimit();
    }

    public final int getMaxTurns() {
        return this.turnBasedConfiguration.getMaxTurns();
    }

    public final boolean isTutorialEnabled() {
        return this.turnBasedConfiguration.isTutorialEnabled();
    }

    public final boolean isBannersEnabled() {
        return this.adsConfiguration.isBannersEnabled();
    }

    public final boolean isInterstitialsEnabled() {
        return this.adsConfiguration.isInterstitialsEnabled();
    }

    public final boolean isAutoAdvanceChestEnabled() {
        // Most toggles default to false when absent; only limited-time offers and the profile tab
        // default to true, and tool auto-upgrade follows stages progression.
        Boolean bool = this.userToggles.get("auto_advance_chest_v2");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isAutoDrawEnabled() {
        Boolean bool = this.userToggles.get("auto_draw");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isShareEnabled() {
        Boolean bool = this.userToggles.get("share_enabled");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isLikeEnabled() {
        Boolean bool = this.userToggles.get("like_enabled");
        return bool != null ? bool.booleanValue() : false;
    }

    // Comma-separated names of the enabled toggles, or "none"
    public final String getEnabledToggles() {
        Map<String, Boolean> enabled = new LinkedHashMap<>();
        // Walks the map in its own iteration order and keeps entries set to true; e.g. a=true,
        // b=false, c=true gives a,c, and an empty map or no true entry gives none.
        for (Map.Entry<String, Boolean> entry : this.userToggles.entrySet()) {
            if (entry.getValue()) {
                enabled.put(entry.getKey(), entry.getValue());
            }
        }
        List<String> names = new ArrayList<>(enabled.keySet());
        if (!names.isEmpty()) {
            // Joins by repeated concatenation, with no separator after the last name.
            String joined = names.get(0);
            for (int i = 1; i < names.size(); i++) {
                joined = joined + "," + names.get(i);
            }
            if (joined != null) {
                return joined;
            }
        }
        return "none";
    }

    public final boolean isLimitedTimeOffersEnabled() {
        // Absent means enabled here, unlike most toggles.
        Boolean bool = userToggles.get("limited_time_offers_v2_enabled");
        if (bool != null)
            return bool.booleanValue();
        return true;
    }

    public final boolean isFreeDrawingEnabled() {
        Boolean bool = this.userToggles.get("free_drawing_enabled");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isNewScreenNewGameEnabled() {
        Boolean bool = this.userToggles.get("new_screen_new_game");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isFeedTabFirstEnabled() {
        Boolean bool = this.userToggles.get("show_feed_tab_first");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isSkipNewGameScreenEnabled() {
        Boolean bool = this.userToggles.get("skip_new_game_screen");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isProfileTabEnabled() {

        Boolean bool = this.userToggles.get("profile_tab_enabled");
        // Defaults to enabled when the key is absent.
        return bool != null ? bool.booleanValue() : true;
    }

    public final boolean isStagesProgressionEnabled() {
        Boolean bool = this.userToggles.get("stages_progression_enabled");
        return bool != null ? bool.booleanValue() : false;
    }

    public final boolean isAutoUpgradeToolsEnabled() {
        Boolean bool = this.userToggles.get("autoupgrade_tools_enabled");
        // With no explicit value this follows the stages-progression toggle; e.g. a map holding
        // only stages_progression_enabled=true makes this true.
        return bool != null ? bool.booleanValue() : isStagesProgressionEnabled();
    }

    public final boolean isToolUpgradeDisabled() {
        Boolean bool = this.userToggles.get("tool_upgrade_disabled");
        return bool != null ? bool.booleanValue() : false;
    }

    public FeatureConfiguration(String abTestingGroup, AdsConfiguration adsConfiguration, TurnBasedConfiguration turnBasedConfiguration, BoardGameConfiguration boardGameConfiguration, Flag profileConfiguration, boolean isDefaultEnabled, Map<String, Boolean> userToggles) {
        this.abTestingGroup = abTestingGroup;
        this.adsConfiguration = adsConfiguration;
        this.turnBasedConfiguration = turnBasedConfiguration;
        this.boardGameConfiguration = boardGameConfiguration;
        this.profileConfiguration = profileConfiguration;
        this.isDefaultEnabled = isDefaultEnabled;
        this.userToggles = userToggles;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final FeatureConfiguration createDefault() {
            // Empty A/B group, default sub-configurations, isDefaultEnabled true and an empty
            // toggle map, so all toggle getters return false except limited-time offers and
            // profile tab.
            return new FeatureConfiguration("", AdsConfiguration.DEFAULT.createDefault(), TurnBasedConfiguration.FACTORY.createDefault(), BoardGameConfiguration.factory.createDefault(), Flag.factory.create(), true, Collections.<String, Boolean>emptyMap());
        }
    }
}
