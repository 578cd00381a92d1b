/*
 * Gson-mapped finish-game response whose reward list and progression are exposed through the
 * mapper's Source getters. toModel passes the object itself to a fresh EphemeralRewardMapper to
 * build the round reward.
 */
package com.drabenex.pictionary.service.ephemeralgame;

import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.mapper.EphemeralRewardMapper;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;
import com.drabenex.pictionary.service.ModelMapper;
import com.drabenex.pictionary.service.reward.RewardsProgressionDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EphemeralGameFinishDto implements EphemeralRewardMapper.Source, ModelMapper<RoundReward> {

    @SerializedName("rewards")
    private List<RoundRewardDto> rewards;

    @SerializedName("rewards_progression")
    private RewardsProgressionDto rewardsProgression;

    @Override
    public List<RoundRewardDto> getRewards() {
        return rewards;
    }

    @Override
    public RewardsProgressionDto getRewardsProgression() {
        return rewardsProgression;
    }

    @Override
    public RoundReward toModel() {
        // The mapper receives this object as its Source, so the deserialized fields feed the
        // reward through the getters above.
        EphemeralRewardMapper mapper = new EphemeralRewardMapper();
        return mapper.map(this);
    }
}
