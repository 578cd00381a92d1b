/*
 * Adapts a tool Reward and its matched inventory tool to ChestReward; copy counts come from the
 * tool, while icon, sound and amount come from the Reward.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.utils.ChestIcons;

public class ToolReward implements ChestReward {

    private final Reward reward;
    private final InventoryToolDto tool;

    public ToolReward(Reward reward, InventoryToolDto tool) {
        this.reward = reward;
        this.tool = tool;
    }

    @Override
    public boolean isToolReward() {
        return true;
    }

    @Override
    public int getPlayerCopies() {
        // Without a tool, the player counts as owning 0 copies with 1 required.
        return tool != null ? tool.getPlayerToolCopies() : 0;
    }

    @Override
    public int getCopiesRequired() {
        return tool != null ? tool.getCopiesRequired() : 1;
    }

    @Override
    public int getSoundResId() {
        return R.raw.sfx_coins;
    }

    @Override
    public int getIconResId() {
        // The icon depends only on the reward amount, not on which tool it is.
        return ChestIcons.getCoinGiftIcon(reward.getAmount());
    }

    @Override
    public int getAmount() {
        return reward.getAmount();
    }

    @Override
    public InventoryToolDto getTool() {
        return tool;
    }

}
