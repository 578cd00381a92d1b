/*
 * Gson model of the dashboard response: the user's matches, game configuration, reward board,
 * notifications, languages, top bar, free reward and version status. Several getters replace
 * absent data with defaults, so callers get an empty list, an OK status or default language
 * settings instead of null, while matches are handed out only as copies.
 */
package com.drabenex.pictionary.model.drabenex;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.config.LanguageSettings;
import com.drabenex.pictionary.model.drabenex.reward.FreeRewardDto;
import com.drabenex.pictionary.model.drabenex.reward.RewardBoardDto;
import com.drabenex.pictionary.service.configuration.GameConfigurationDto;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DashboardDto {

    /**
     * Section name that getToolUpgradeNotificationValue looks for, compared ignoring case.
     */
    private static final String UPGRADE_TOOL_NOTIFICATION_SECTION = "upgrade_tool_available";

    @SerializedName("user_id")
    private int userId;

    @SerializedName("matches")
    private UserMatchesDto matches;

    /**
     * Either key fills this field, so responses using either name deserialize into it.
     */
    @SerializedName(value = "game_mode_configuration",alternate = {"game_configuration"})
    private GameConfigurationDto gameConfiguration;

    @SerializedName("reward_container_board")
    private RewardBoardDto rewardContainerBoard;

    @SerializedName("notifications")
    private List<NotificationResponseDto> notifications;

    @SerializedName("available_languages")
    private List<String> availableLanguages;

    @SerializedName("top_bar")
    private TopBar topBar;

    @SerializedName("free_reward")
    private FreeRewardDto freeRewardDto;

    @SerializedName("version_status")
    private VersionStatus versionStatus;

    /**
     * Starts with an empty match set, so getUserMatches has something to copy when the response
     * omits matches and Gson builds the object through this no-argument constructor.
     */
    public DashboardDto() {
        this.matches = new UserMatchesDto();
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns a copy with its own lists, so adding or removing entries there leaves this object's
     * matches unchanged.
     */
    public UserMatchesDto getUserMatches() {
        return matches.copy();
    }

    public RewardBoardDto getRewardContainerBoard() {
        return rewardContainerBoard;
    }

    public TopBar getTopBar(){
        return topBar;
    }

    public List<NotificationResponseDto> getNotifications() {
        // The empty fallback is a new list on each call, so additions to it are not kept.
        return notifications != null ? notifications : new ArrayList<NotificationResponseDto>();
    }

    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }

    /**
     * Value of the first matching notification, or 0 when none matches.
     */
    public int getToolUpgradeNotificationValue() {
        for (NotificationResponseDto notification : getNotifications()) {
            if (notification.getSection().equalsIgnoreCase(UPGRADE_TOOL_NOTIFICATION_SECTION)) {
                return notification.getValue();
            }
        }
        return 0;
    }

    public FreeRewardDto getFreeRewardDto() {
        return freeRewardDto;
    }

    public VersionStatus getVersionStatus(){
        // A missing status counts as OK.
        return versionStatus == null ? VersionStatus.OK : versionStatus;
    }

    public LanguageSettings getGameConfiguration() {
        // Converts the configuration through toModel, or builds LanguageSettings.createDefault
        // when the field is absent.
        return Optional.ofNullable(gameConfiguration).map(GameConfigurationDto::toModel).orElseGet(LanguageSettings::createDefault);
    }
}
