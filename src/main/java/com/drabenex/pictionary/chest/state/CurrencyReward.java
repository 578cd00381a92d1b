/*
 * Adapts a coins or gems Reward to ChestReward: it is never a tool reward, reports zero copies and
 * no tool, and takes its amount and icon from the wrapped Reward.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;
import com.drabenex.pictionary.utils.ChestIcons;

public class CurrencyReward implements ChestReward{

    private final Reward reward;

    public CurrencyReward(Reward reward) {
        this.reward = reward;
    }

    @Override
    public boolean isToolReward() {
        return false;
    }

    @Override
    public int getPlayerCopies() {
        return 0;
    }

    @Override
    public int getCopiesRequired() {
        return 0;
    }

    /**
     * Returns the icon that ChestIcons picks for the reward.
     */
    @Override
    public int getIconResId() {
        return ChestIcons.getChestIcon(reward);
    }

    @Override
    public int getSoundResId() {
        // Uses the same coin sound as ToolReward, whether the reward is coins or gems.
        return R.raw.sfx_coins;
    }

    @Override
    public int getAmount() {
        return reward.getAmount();
    }

    @Override
    public InventoryToolDto getTool() {
        return null;
    }
}
