/*
 * Chest progression response that maps the reward image list and the previous and current progress
 * values into `ChestProgressImages`; also `Serializable`.
 */
package com.drabenex.pictionary.service.reward;

import com.drabenex.pictionary.reward2.ChestProgressImages;
import com.drabenex.pictionary.service.ModelMapper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardsProgressionDto implements ModelMapper<ChestProgressImages>, Serializable {

    @SerializedName("previous")
    private int alreadyEarned;

    @SerializedName("current")
    private int currentReward;

    @SerializedName("rewards")
    private List<String> rewardsSet;

    @Override
    public ChestProgressImages toModel() {
        // The list is passed as received and is null when rewards is absent; the argument order is
        // list, previous, current.
        return new ChestProgressImages(rewardsSet, alreadyEarned, currentReward);
    }
}
