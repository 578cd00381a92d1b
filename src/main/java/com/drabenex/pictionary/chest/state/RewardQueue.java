/*
 * Hands out a round's rewards one at a time as ChestReward objects, in the order RoundRewards
 * lists them. Coins and gems become CurrencyReward; every other reward becomes a ToolReward paired
 * with an inventory tool matched by the reward's identifier.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.reward2.Reward;
import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDto;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RewardQueue implements Serializable {

    private List<InventoryToolDto> tools;

    private Queue<Reward> pending;

    public RewardQueue(RoundRewards roundRewards, List<InventoryToolDto> inventoryTools) {
        tools = inventoryTools;
        // The LinkedList constructor copies the rewards into its own queue, so polling does not
        // change the RoundRewards list.
        pending = new LinkedList<>(roundRewards.getRewards());
    }

    public boolean hasNext() {
        return !pending.isEmpty();
    }

    /**
     * Call only after hasNext returns true.
     */
    public ChestReward next() {
        Reward reward = pending.poll();
        if (reward.isCoins() || reward.isGems()) {
            return new CurrencyReward(reward);
        } else {
            return new ToolReward(reward, findTool(reward.getIdentifier()));
        }
    }

    // first inventory tool of the given currency, or the default tool for it
    private InventoryToolDto findTool(final String currency) {
        return com.annimon.stream.Stream.ofNullable(tools).filter((InventoryToolDto dto) -> dto.isOfCurrency(currency)).findFirst().orElse(InventoryToolDto.defaultForCurrency(currency));
    }
}
