/*
 * Request body identifying a reward container by its id, sent under the `reward_id` key.
 */
package com.drabenex.pictionary.service.request;

import com.google.gson.annotations.SerializedName;

public class RewardContainerRequest {

    @SerializedName("reward_id")
    private String rewardId;

    public RewardContainerRequest(String rewardId) {
        this.rewardId = rewardId;
    }

}
