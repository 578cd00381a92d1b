package com.drabenex.pictionary.data.passandplay.mapper;

import com.drabenex.pictionary.data.passandplay.response.PassAndPlayGameFinishResponse;
import com.drabenex.pictionary.data.reward.RewardContentsDto;
import com.drabenex.pictionary.data.reward.RewardProgressionResponse;
import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.reward2.RewardProgression;
import com.drabenex.pictionary.reward2.RoundReward2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class PassAndPlayFinishMapper {
    private static final String CHEST_REWARD_TYPE = "chest";
    public static final Companion Companion = new Companion(null);
    private static final String COINS_REWARD_TYPE = "coins";
    private String chestType = "";
    private int coinsEarned;

    public final RoundReward2 toDomain(PassAndPlayGameFinishResponse passAndPlayGameFinishResponse) {
        Intrinsics.checkParameterIsNotNull(passAndPlayGameFinishResponse, "passAndPlayGameFinishResponse");
        List<RoundRewardDto> rewards = passAndPlayGameFinishResponse.getRewards();
        // A missing rewards array counts as an empty one, which leaves the reset chest type and 0
        // coins.
        if (rewards == null) {
            rewards = CollectionsKt.emptyList();
        }
        extractRewards(rewards);
        // The fields are read only after extractRewards has run; swapping the two steps would
        // return the values of the previous response.
        return new RoundReward2(this.chestType, this.coinsEarned, toProgression(passAndPlayGameFinishResponse.getRewardsProgression()));
    }

    /**
     * The value of alreadyEarned becomes the second constructor argument, here named currentStage.
     * Example: alreadyEarned 2, currentReward null and rewardsSet null give
     * RewardProgression(emptyList, 2, 0).
     */
    private final RewardProgression toProgression(RewardProgressionResponse rewardProgressionResponse) {
        List<String> rewardsSets;
        Integer alreadyEarned;
        int currentReward = 0;
        // Each missing progression value falls back on its own: 0 for both counts, and CollectionsKt.emptyList() for
        // the set.
        int currentStage = rewardProgressionResponse != null && (alreadyEarned = rewardProgressionResponse.getAlreadyEarned()) != null ? alreadyEarned.intValue() : 0;
        if (rewardProgressionResponse != null) {
            Integer responseCurrentReward = rewardProgressionResponse.getCurrentReward();
            if (responseCurrentReward != null) {
                currentReward = responseCurrentReward.intValue();
            }
        }
        if (rewardProgressionResponse == null || (rewardsSets = rewardProgressionResponse.getRewardsSet()) == null) {
            rewardsSets = CollectionsKt.emptyList();
        }
        return new RewardProgression(rewardsSets, currentStage, currentReward);
    }

    private final void extractRewards(List<? extends RoundRewardDto> list) {
        // Resetting on every call keeps values from an earlier response out of the next one.
        this.chestType = "";
        this.coinsEarned = 0;
        for (RoundRewardDto roundReward : list) {
            // Type matching ignores case, so "Chest" also matches, and entries that are not
            // obtained are skipped. When several obtained entries of one type appear, the last one
            // wins. Coins are replaced, not added: an obtained coins 10 followed by an obtained
            // coins 5 gives coinsEarned 5.
            if (StringsKt.equals(roundReward.getRewardType(), CHEST_REWARD_TYPE, true) && roundReward.isObtained()) {
                RewardContentsDto reward = roundReward.getReward();
                // An obtained reward with null contents or a null chest type throws here instead
                // of giving a partial result.
                Intrinsics.checkExpressionValueIsNotNull(reward, "reward.reward");
                String chestType = reward.getChestType();
                Intrinsics.checkExpressionValueIsNotNull(chestType, "reward.reward.chestType");
                this.chestType = chestType;
            } else if (StringsKt.equals(roundReward.getRewardType(), COINS_REWARD_TYPE, true) && roundReward.isObtained()) {
                RewardContentsDto reward = roundReward.getReward();
                Intrinsics.checkExpressionValueIsNotNull(reward, "reward.reward");
                this.coinsEarned = reward.getAmount();
            }
        }
    }

    /**
     * Holds no state; the constructor that takes a DefaultConstructorMarker only forwards to the
     * private one so that the static field can be created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
