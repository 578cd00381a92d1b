/*
 * Holds the upgrade offered for a tool as read by Gson: its level, copies, ready flag and upgrade
 * price, plus what the upgrade grants, namely a stroke, experience, colors and an augmentation.
 * InventoryToolDetailDto reads the name, level, copies, lock state and costs from it when it is
 * present.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.annimon.stream.Stream;

import android.text.TextUtils;

import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.color.ColorDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ToolUpgradeDto implements Serializable {

    /**
     * Level 0 counts as locked, the same rule as in ToolStatsDto and InventoryToolDto.
     */
    private static final int LOCKED = 0;

    @SerializedName("tool_name")
    private String toolName;

    @SerializedName("tool_level")
    private Integer toolLevel;

    @SerializedName("tool_copies")
    private Integer toolCopies;

    @SerializedName("ready_to_upgrade")
    private boolean readyToUpgrade;

    @SerializedName("upgrade_price")
    private List<CapitalDto> upgradePrice;

    @SerializedName("reward_stroke")
    private String rewardStroke;

    /**
     * Held as a primitive, so a missing reward_experience key leaves it at 0.
     */
    @SerializedName("reward_experience")
    private int rewardExperience;

    @SerializedName("reward_colors")
    private List<ColorDto> rewardColors;

    @SerializedName("reward_augmentation")
    private String rewardAugmentation;

    public String getRewardStroke() {
        return rewardStroke;
    }

    public int getRewardExperience() {
        return rewardExperience;
    }

    /**
     * Drops colors that lack a color value or a name, and returns an empty list when reward_colors
     * is null.
     */
    public List<ColorDto> getRewardColors() {
        return filterColorEmpty(rewardColors);
    }

    /**
     * Returns the reward_augmentation value as stored, with no filtering.
     */
    public String getRewardZoom() {
        return rewardAugmentation;
    }


    protected List<ColorDto> filterColorEmpty(List<ColorDto> input) {
        return Stream.ofNullable(input)
                .filter((Predicate<ColorDto>) item -> isValidColor(item))
                .toList();
    }

    @SuppressWarnings("ImpureMethodCall")
    protected boolean isValidColor(ColorDto colorDto) {
        return !TextUtils.isEmpty(colorDto.getColor()) && !TextUtils.isEmpty(colorDto.getName());
    }

    public boolean isLocked() {
        return toolLevel == LOCKED;
    }

    public String getToolName() {
        return toolName;
    }

    public int getToolLevel() {
        return toolLevel;
    }

    public Integer getToolCopies() {
        return toolCopies;
    }

    public boolean isReadyToUpgrade() {
        return readyToUpgrade;
    }

    public List<CapitalDto> getUpgradePrice() {
        return upgradePrice;
    }

    /**
     * Returns the amount of the first COINS entry in upgrade_price, or 0 if there is none; later
     * COINS entries are ignored.
     */
    public int getCoinsRequired() {
        int coins = 0;
        for (CapitalDto capitalDto : upgradePrice) {
            if (capitalDto.getCurrency().equals(Currency.COINS)) {
                coins = capitalDto.getAmount();
                break;
            }
        }

        return coins;
    }

    /**
     * Returns the amount of the first non-COINS entry. For [300 COINS, 3 of another currency] it
     * returns 3, and a coins-only price returns 0.
     */
    public int getCopiesRequired() {
        int copiesRequired = 0;
        for (CapitalDto capitalDto : upgradePrice) {
            if (!capitalDto.getCurrency().equals(Currency.COINS)) {
                copiesRequired = capitalDto.getAmount();
                break;
            }
        }

        return copiesRequired;
    }
}
