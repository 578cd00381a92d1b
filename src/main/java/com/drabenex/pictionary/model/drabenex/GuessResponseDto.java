/*
 * Gson model of the answer to a guess: the updated match, the round rewards, the top bar and the
 * reward progression. It serves as the RewardsSource for RoundRewardMapper by supplying the
 * rewards list and the progression.
 */
package com.drabenex.pictionary.model.drabenex;

import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.rewards.RoundRewardMapper;
import com.drabenex.pictionary.service.reward.RewardsProgressionDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("WeakerAccess,UnusedDeclaration")
public class GuessResponseDto  implements RoundRewardMapper.RewardsSource,Serializable{

    @SerializedName("match")
    private GameMatchPickDto match;

    @SerializedName("rewards")
    private List<RoundRewardDto> rewards;

    /**
     * Read from a hyphenated key, unlike the underscore keys of the other fields.
     */
    @SerializedName("top-bar")
    private TopBar topBar;

    @SerializedName("rewards_progression")
    private RewardsProgressionDto rewardsProgression;

    public GameMatchPickDto getMatch() {
        return match;
    }

    @Override
    public List<RoundRewardDto> getRewards() {
        // Returned as deserialized, so null when the key is absent.
        return rewards;
    }

    public TopBar getTopBar() {
        return topBar;
    }

    @Override
    public RewardsProgressionDto getRewardsProgression() {
        return rewardsProgression;
    }

}
