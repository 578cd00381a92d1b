/*
 * Combines a tool's upgrade offer with its current stats. When tool_to_upgrade is present, the
 * name, level, copies, costs and lock state come from it; otherwise they come from tool_stats. The
 * max level is not part of either object and must be supplied through setMaxToolLevel.
 */
package com.drabenex.pictionary.model.drabenex.tool;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InventoryToolDetailDto implements Serializable {

    @SerializedName("tool_to_upgrade")
    private ToolUpgradeDto toolToUpgrade;

    @SerializedName("tool_stats")
    private ToolStatsDto toolStatsDto;
    /**
     * Stays 0 until setMaxToolLevel is called, and isMaxLevel compares the chosen level to it.
     */
    private int maxToolLevel;

    public ToolUpgradeDto getToolToUpgrade() {
        return toolToUpgrade;
    }

    public boolean isLocked() {
        return isReadyToUpgrade() ? toolToUpgrade.isLocked() : toolStatsDto.isLocked();
    }

    public ToolStatsDto getToolStats() {
        return toolStatsDto;
    }

    public String getToolName() {
        return isReadyToUpgrade() ? toolToUpgrade.getToolName() : toolStatsDto.getToolName();
    }

    public int getToolLevel() {
        return isReadyToUpgrade() ? toolToUpgrade.getToolLevel() : toolStatsDto.getToolLevel();
    }

    public boolean isMaxLevel() {
        return getToolLevel() == maxToolLevel;
    }

    public void setMaxToolLevel(int maxToolLevel){
        this.maxToolLevel = maxToolLevel;
    }

    public int getToolCopies() {
        return isReadyToUpgrade() ? toolToUpgrade.getToolCopies() : toolStatsDto.getToolCopies();
    }

    public int getCoinsRequired() {
        return isReadyToUpgrade() ? toolToUpgrade.getCoinsRequired() : toolStatsDto.getCoinsRequired();
    }

    public int getCopiesRequired() {
        return isReadyToUpgrade() ? toolToUpgrade.getCopiesRequired() : toolStatsDto.getCopiesRequired();
    }

    /**
     * Whether tool_to_upgrade is present is the only test for readiness, and it decides which
     * object the other getters read.
     */
    public boolean isReadyToUpgrade() {
        return toolToUpgrade != null;
    }


}
