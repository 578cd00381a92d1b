/*
 * Builds RoundReward models in one of two ways: from a list of reward DTOs together with their
 * progression, or from a chest status and a coin count. toChestTier maps chest tier names and
 * falls back to TIER1 for unrecognised names.
 */
package com.drabenex.pictionary.rewards;

import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.EmptyRewardsProgression;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.model.drabenex.reward.round.ChestTier;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.service.reward.RewardsProgressionDto;

import java.util.List;

public class RoundRewardMapper {

    public RoundReward toRoundReward(RewardsSource source) {
        ChestTier chest = null;
        int coins = 0;
        Long rewardId = null;
        // Only obtained rewards count, and with several obtained chests or coin entries the last
        // one in the list wins. A null list leaves no chest, zero coins and no reward id.
        if (source.getRewards() != null) {
            for (RoundRewardDto reward : source.getRewards()) {
                // Reward types are compared case-insensitively, so Chest and CHEST also match.
                if (reward.getRewardType().equalsIgnoreCase("chest")) {
                    if (reward.isObtained()) {
                        chest = toChestTier(reward.getReward().getChestType());
                        rewardId = reward.getRewardId();
                    }
                } else if (reward.getRewardType().equalsIgnoreCase("coins") && reward.isObtained()) {
                    coins = reward.getReward().getAmount();
                }
            }
        }

        // A missing progression is replaced by an empty one, so RoundReward always gets a
        // progression object.
        if(source.getRewardsProgression() == null) {
            return new RoundReward(chest, coins, new EmptyRewardsProgression(), rewardId);
        }

        return new RoundReward(chest, coins, source.getRewardsProgression().toModel(), rewardId);
    }

    public ChestTier toChestTier(String tier) {
        switch (tier) {
            case "Tier-1":
                return ChestTier.TIER1;
            case "Tier-2":
                return ChestTier.TIER2;
            case "Tier-3":
                return ChestTier.TIER3;
            case "Tier-4":
                return ChestTier.TIER4;
            case "Tier-5":
                return ChestTier.TIER5;
            default:
                return ChestTier.TIER1;
        }
    }

    public RoundReward toRoundRewardFromStatus(ChestReward chestReward, RewardCount rewardCount) {
        ChestTier chestTier = ChestTier.NOT_OBTAINED;
        // A disabled chest yields NOT_OBTAINED instead of a mapped tier, and this form passes no
        // reward id.
        if (chestReward.isEnabled()) {
            chestTier = toChestTier(chestReward.getType());
        }
        return new RoundReward(chestTier, rewardCount.getCount(),new EmptyRewardsProgression());
    }

    public interface RewardsSource {
        List<RoundRewardDto> getRewards();
        RewardsProgressionDto getRewardsProgression();
    }

}
