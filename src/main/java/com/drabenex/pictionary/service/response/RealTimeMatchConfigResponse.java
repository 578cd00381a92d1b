/*
 * Holds the match configuration that Gson fills from JSON by the keys in @SerializedName: a tool
 * board for the picturist, a hint for the guesser and a list of round rewards. Getters return the
 * fields as stored. As a RoundRewardMapper.RewardsSource it offers its rewards to that mapper, but
 * never a progression.
 */
package com.drabenex.pictionary.service.response;

import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.drabenex.pictionary.model.drabenex.tool.ToolBoardDto;
import com.drabenex.pictionary.rewards.RoundRewardMapper;
import com.drabenex.pictionary.service.reward.RewardsProgressionDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RealTimeMatchConfigResponse implements RoundRewardMapper.RewardsSource, Serializable {

    /**
     * Gson maps JSON keys to fields by these names, not by the Java field names, so renaming a
     * field is safe but changing a key breaks parsing.
     */
    @SerializedName("picturist_tool_board")
    private ToolBoardDto picturistToolBoardDto;

    @SerializedName("guesser_hint")
    private GuesserHintResponse guesserHintResponse;

    @SerializedName("rewards")
    private List<RoundRewardDto> rewards;

    public ToolBoardDto getPicturistToolBoard() {
        return picturistToolBoardDto;
    }

    public GuesserHintResponse getGuesserHintResponse() {
        return guesserHintResponse;
    }

    @Override
    public List<RoundRewardDto> getRewards() {
        // If the JSON has no "rewards" key, Gson leaves this field null and null is returned.
        return rewards;
    }

    /**
     * This always returns null, so callers that go through RewardsSource must handle a missing
     * progression.
     */
    @Override
    public RewardsProgressionDto getRewardsProgression() {
        return null;
    }
}
