/*
 * Gson-mapped result of claiming a reward: the granted currency amounts and an optional reward
 * board. getRewards filters on every read rather than at parse time.
 */
package com.drabenex.pictionary.model.drabenex.reward;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class ClaimRewardResponseDto {

    @SerializedName("rewards")
    private List<CapitalDto> rewards = new LinkedList<>();

    @SerializedName("reward_container_board")
    private RewardBoardDto rewardContainerBoard;

    public List<CapitalDto> getRewards() {
        return filterKnownCurrencies(rewards);
    }

    private static List<CapitalDto> filterKnownCurrencies(List<CapitalDto> rewards) {
        // ofNullable turns a null list into an empty one, and entries whose currency is null are
        // dropped.
        return Stream.ofNullable(rewards).filter((Predicate<CapitalDto>) object -> object.getCurrency() != null).toList();
    }

    public RewardBoardDto getRewardBoard() {
        return rewardContainerBoard;
    }
}
