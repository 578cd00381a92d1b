/*
 * Gson-bound round reward with type, contents, status and id, plus checks that read the type and
 * status strings case-insensitively.
 */
package com.drabenex.pictionary.data.reward;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoundRewardDto implements Serializable {


    @SerializedName("reward-type")
    private String rewardType;

    @SerializedName("reward")
    private RewardContentsDto reward;

    @SerializedName("status")
    private String status;

    @SerializedName("reward_id")
    private Long rewardId;

    /**
     * Instance fields, not static; isObtained compares status against this, so "obtained" also
     * counts.
     */
    private final String STATUS_OBTAINED = "OBTAINED";
    private final String STATUS_NOT_OBTAINED = "NOT_OBTAINED";

    public RewardContentsDto getReward() {
        return reward;
    }

    public String getRewardType() {
        return rewardType;
    }

    public boolean isObtained() {
        return STATUS_OBTAINED.equalsIgnoreCase(status);
    }

    public boolean isCoinReward() {
        // True when reward-type equals the COINS identifier, e.g. "coins" or "COINS".
        return Currency.COINS.getIdentifier().equalsIgnoreCase(getRewardType());
    }

    public boolean isChestReward() {
        return "chest".equalsIgnoreCase(getRewardType());
    }

    /**
     * Requires non-empty type and status strings and non-null contents; amount, currency and
     * rewardId are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(rewardType) && !TextUtils.isEmpty(status) && reward != null;
    }

    public Long getRewardId() {
        return rewardId;
    }
}
