/*
 * Turns the finish-match response into a GameResult holding the result string, a chest reward and
 * a coin reward. Both rewards are picked from the same reward list: only valid entries are kept,
 * the first entry of the matching kind wins, and a default is used when none qualifies.
 */
package com.drabenex.pictionary.data.speedguess.dto;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.reward2.ChestReward;
import com.drabenex.pictionary.reward2.RewardCount;
import com.drabenex.pictionary.game.results.GameResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpeedGuessFinishMatchResponse {
    @SerializedName("rewards")
    private List<RoundRewardDto> rewardDtos;
    @SerializedName("result")
    private String result;

    public GameResult toModel() {
        // If several valid chest entries arrive, only the first is used and the later ones are
        // ignored.
        ChestReward chestReward = com.annimon.stream.Stream.of(getRewardDtos())
                .filter((Predicate<RoundRewardDto>) RoundRewardDto::isValid)
                .filter((Predicate<RoundRewardDto>) RoundRewardDto::isChestReward)
                .map((Function<RoundRewardDto, ChestReward>) this::createChestReward)
                .findFirst()
                .orElse(ChestReward.getDefault());

        RewardCount coinReward = com.annimon.stream.Stream.of(getRewardDtos())
                .filter((Predicate<RoundRewardDto>) RoundRewardDto::isValid)
                .filter((Predicate<RoundRewardDto>) RoundRewardDto::isCoinReward)
                .map((Function<RoundRewardDto, RewardCount>) this::createCoinReward)
                .findFirst()
                .orElse(RewardCount.getDefault());

        return new GameResult(result, chestReward, coinReward);
    }

    /**
     * A missing rewards array is treated as empty, so both lookups fall back to their defaults
     * instead of throwing.
     */
    private List<RoundRewardDto> getRewardDtos() {
        return rewardDtos != null ? rewardDtos : new ArrayList<>();
    }

    private RewardCount createCoinReward(RoundRewardDto roundRewardDto) {
        return new RewardCount(roundRewardDto.getReward().getAmount(), roundRewardDto.isObtained());
    }

    private ChestReward createChestReward(RoundRewardDto roundRewardDto) {
        // String.valueOf turns the reward id into text, so an id of 42 becomes "42".
        return new ChestReward(roundRewardDto.getReward().getChestType(), roundRewardDto.isObtained(),
                String.valueOf(roundRewardDto.getRewardId()));
    }

}
