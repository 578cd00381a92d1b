/*
 * Request body for collecting a reward container early, sending its id together with a list of
 * capital costs under `cost_of_forced_collecting`.
 */
package com.drabenex.pictionary.service.request;

import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValuedRewardContainerRequest {

    @SerializedName("reward_id")
    String rewardId;

    @SerializedName("cost_of_forced_collecting")
    private List<CapitalDto> forceCollectingCost;

    public ValuedRewardContainerRequest(String rewardId, List<CapitalDto> forceCollectingCost) {
        this.rewardId = rewardId;
        this.forceCollectingCost = forceCollectingCost;
    }
}
