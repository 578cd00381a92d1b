/*
 * Holds a tool's current stats as read by Gson: level, owned copies, ready flag, upgrade price,
 * and the colors, strokes and augmentations split into locked and unlocked lists. Each list getter
 * filters out blank entries on the call and treats a null list as empty. The price list is read as
 * a coin amount and a copies amount.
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

public class ToolStatsDto implements Serializable {

    /**
     * A tool level of 0 marks the tool as locked.
     */
    private final static int LOCKED = 0;

    @SerializedName("tool_name")
    private String toolName;

    @SerializedName("tool_level")
    private Integer toolLevel;

    @SerializedName("tool_copies")
    private Integer toolCopies;

    @SerializedName("ready_to_upgrade")
    private boolean readyToUpgrade;


    @SerializedName("tool_locked_colors")
    private List<ColorDto> toolLockedColors;

    @SerializedName("tool_unlocked_colors")
    private List<ColorDto> toolUnlockedColors;

    @SerializedName("tool_unlocked_strokes")
    private List<String> toolUnlockedStrokes;

    @SerializedName("tool_locked_strokes")
    private List<String> toolLockedStrokes;

    @SerializedName("tool_unlocked_augmentations")
    private List<String> toolUnlockedAugmentations;

    @SerializedName("tool_locked_augmentations")
    private List<String> toolLockedAugmentations;

    @SerializedName("upgrade_price")
    private List<CapitalDto> upgradePrice;

    /**
     * All the locked and unlocked getters build new filtered lists and leave the stored fields
     * unchanged.
     */
    public List<ColorDto> getToolLockedColors() {
        return filterColorEmpty(toolLockedColors);
    }

    public List<ColorDto> getToolUnlockedColors() {
        return filterColorEmpty(toolUnlockedColors);
    }

    public List<String> getToolUnlockedStrokes() {
        return filterStringEmpty(toolUnlockedStrokes);
    }

    public List<String> getToolLockedStrokes() {
        return filterStringEmpty(toolLockedStrokes);
    }

    public List<String> getToolUnlockedAugmentations() {
        return filterStringEmpty(toolUnlockedAugmentations);
    }

    public List<String> getToolLockedAugmentations() {
        return filterStringEmpty(toolLockedAugmentations);
    }


    /**
     * Uses the same rule as ToolItemDto: a color needs a non-empty color value and name, and null
     * input gives an empty list.
     */
    protected List<ColorDto> filterColorEmpty(List<ColorDto> input) {
        return Stream.ofNullable(input)
                .filter((Predicate<ColorDto>) item -> isValidColor(item))
                .toList();
    }

    @SuppressWarnings("ImpureMethodCall")
    protected boolean isValidColor(ColorDto colorDto) {
        return !TextUtils.isEmpty(colorDto.getColor()) && !TextUtils.isEmpty(colorDto.getName());
    }

    /**
     * Drops empty strings, so ["", "big"] gives ["big"]; a null list gives an empty one.
     */
    protected List<String> filterStringEmpty(List<String> input) {
        return Stream.ofNullable(input)
                .filter((Predicate<String>) item -> !item.isEmpty())
                .toList();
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
     * Takes the amount of the first COINS entry and ignores any later ones, returning 0 when there
     * is no COINS entry. For [200 COINS, 5 of another currency] it gives 200.
     */
    public int getCoinsRequired() {
        int coins = 0;
        for(CapitalDto capitalDto : upgradePrice){
            if(capitalDto.getCurrency().equals(Currency.COINS)){
                coins = capitalDto.getAmount();
                break;
            }
        }

        return coins;
    }

    /**
     * Mirrors getCoinsRequired by taking the first non-COINS entry's amount. The same price
     * therefore gives 5, and a coins-only price gives 0.
     */
    public int getCopiesRequired() {
        int copiesRequired = 0;
        for(CapitalDto capitalDto : upgradePrice){
            if(!capitalDto.getCurrency().equals(Currency.COINS)){
                copiesRequired = capitalDto.getAmount();
                break;
            }
        }

        return copiesRequired;
    }
}
