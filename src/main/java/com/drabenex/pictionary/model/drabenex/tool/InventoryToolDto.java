/*
 * Describes one inventory tool as read by Gson: its level, owned copies, upgrade cost list and
 * flags, plus checks built on them. getStatus combines the lock state, the ready flag and the
 * max-level check into one Status. hasEnoughFounds tests the upgrade cost against a CapitalWallet.
 * defaultForCurrency builds a starting entry for the tool that ToolMapper links to a currency
 * name.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.tool.ToolMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryToolDto implements Serializable {

    private final static int DEFAULT_CURRENT_LEVEL = 1;
    private final static int DEFAULT_COPIES = 0;
    private final static boolean DEFAULT_READY_TO_UPGRADE = false;
    private final static int DEFAULT_MAX_LEVEL = 10;
    /**
     * A current level of 0 marks a locked tool.
     */
    private final static int LOCKED = 0;

    @SerializedName("tool_name")
    private String toolName;
    @SerializedName("current_tool_level")
    private Integer currentToolLevel;
    @SerializedName("player_tool_copies")
    private Integer playerToolCopies;
    @SerializedName("ready_to_upgrade")
    private boolean readyToUpgrade;
    @SerializedName("upgrade_cost")
    private List<CapitalDto> upgradeCost;
    @SerializedName("max_tool_level")
    private int maxToolLevel;

    /**
     * Sets level 1, no copies, an empty cost, not ready, and max level 10. Because the cost is
     * empty, getCopiesRequired returns 0 and hasEnoughFounds returns true.
     */
    public static InventoryToolDto defaultForCurrency(String currencyName) {
        InventoryToolDto dto = new InventoryToolDto();
        dto.toolName = ToolMapper.toolNameForCurrency(currencyName);
        dto.currentToolLevel = DEFAULT_CURRENT_LEVEL;
        dto.playerToolCopies = DEFAULT_COPIES;
        dto.upgradeCost = new ArrayList<>();
        dto.readyToUpgrade = DEFAULT_READY_TO_UPGRADE;
        dto.maxToolLevel = DEFAULT_MAX_LEVEL;
        return dto;
    }

    public String getToolName() {
        return toolName;
    }

    public Integer getCurrentToolLevel() {
        return currentToolLevel;
    }

    public Integer getPlayerToolCopies() {
        return playerToolCopies;
    }

    public List<CapitalDto> getUpgradeCost() {
        return upgradeCost;
    }

    public boolean isReadyToUpgrade() {
        return readyToUpgrade;
    }

    public int getMaxToolLevel() {
        return maxToolLevel;
    }

    /**
     * Returns the amount of the first non-coin cost entry, or 0 if there is none. For a cost of
     * 500 coins and 10 of another currency, it returns 10.
     */
    public int getCopiesRequired() {
        int copiesRequired = 0;
        for (CapitalDto capitalDto : upgradeCost) {
            if (!capitalDto.getCurrency().equals(Currency.COINS)) {
                copiesRequired = capitalDto.getAmount();
                break;
            }
        }
        return copiesRequired;
    }

    public boolean isLocked() {
        return currentToolLevel == LOCKED;
    }

    public boolean isMaxLevel() {
        return currentToolLevel == maxToolLevel;
    }

    /**
     * Looks up the currency ToolMapper links to this tool and compares its identifier with the
     * given name, ignoring case.
     */
    public boolean isOfCurrency(String currencyName) {
        return ToolMapper.getCurrencyForTool(getToolName())
                .getIdentifier()
                .equalsIgnoreCase(currencyName);
    }

    /**
     * Converts each cost entry to a Capital using its currency identifier and amount. Returns true
     * only if the wallet can afford every entry, and also returns true for an empty cost.
     */
    public boolean hasEnoughFounds(CapitalWallet capitalWallet) {
        return Stream.of(upgradeCost)
                .map((Function<CapitalDto, Capital>) dto -> Capital.create(dto.getCurrency().getIdentifier(), dto.getAmount()))
                .allMatch(capitalWallet::canAfford);
    }

    public void substractCopies(int copiesRequired) {
        this.playerToolCopies -= copiesRequired;
    }

    /**
     * The max-level check comes first, so a tool at its max level reports MAX_LEVEL whatever its
     * lock or ready state. The other four statuses cover each lock/ready pair.
     */
    public Status getStatus() {
        boolean isLocked = isLocked();
        boolean isReadyToUpgrade = isReadyToUpgrade();
        if (isMaxLevel()) {
            return Status.MAX_LEVEL;
        } else if (isLocked && isReadyToUpgrade) {
            return Status.LOCKED_AND_READY;
        } else if (isLocked && !isReadyToUpgrade) {
            return Status.LOCKED_AND_NOT_READY;
        } else if (!isLocked && isReadyToUpgrade) {
            return Status.UNLOCKED_AND_READY;
        } else {
            return Status.UNLOCKED_AND_NOT_READY;
        }
    }

    public enum Status {
        LOCKED_AND_READY, UNLOCKED_AND_READY, LOCKED_AND_NOT_READY, MAX_LEVEL, UNLOCKED_AND_NOT_READY
    }
}
