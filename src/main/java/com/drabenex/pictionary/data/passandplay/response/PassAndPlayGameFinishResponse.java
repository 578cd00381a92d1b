/*
 * Holds the two parts of the finish-game reply, the reward list under the JSON key "rewards" and
 * the progression under "rewards_progression". Either part may be null. Getters expose them, and
 * equals, hashCode and toString compare, hash and print by these two fields alone.
 */
package com.drabenex.pictionary.data.passandplay.response;

import com.drabenex.pictionary.data.reward.RewardProgressionResponse;
import com.drabenex.pictionary.data.reward.RoundRewardDto;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PassAndPlayGameFinishResponse {
    @SerializedName("rewards")
    private final List<RoundRewardDto> rewards;
    @SerializedName("rewards_progression")
    private final RewardProgressionResponse rewardsProgression;

    public PassAndPlayGameFinishResponse(List<? extends RoundRewardDto> list, RewardProgressionResponse rewardProgressionResponse) {
        // Stores the given list reference; the cast only narrows the wildcard type.
        this.rewards = (List<RoundRewardDto>) list;
        this.rewardsProgression = rewardProgressionResponse;
    }

    // Each set bit of mask makes the matching argument fall back to null.
    public PassAndPlayGameFinishResponse(List list, RewardProgressionResponse rewardProgressionResponse, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // mask = 3 nulls both fields, as the no-arg constructor does. mask = 2 keeps the list and nulls
        // the progression.
        this((mask & 1) != 0 ? (List) null : list, (mask & 2) != 0 ? (RewardProgressionResponse) null : rewardProgressionResponse);
    }

    public PassAndPlayGameFinishResponse() {
        // Both getters return null on an instance made here, so readers must handle null for each
        // field.
        this(null, null, 3, null);
    }

    public final List<RoundRewardDto> getRewards() {
        return this.rewards;
    }

    public final RewardProgressionResponse getRewardsProgression() {
        return this.rewardsProgression;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be of this
        // class and both fields must match through Intrinsics.areEqual, which counts two nulls as
        // equal.
        if (this != obj) {
            if (obj instanceof PassAndPlayGameFinishResponse) {
                PassAndPlayGameFinishResponse passAndPlayGameFinishResponse = (PassAndPlayGameFinishResponse) obj;
                if (Intrinsics.areEqual(this.rewards, passAndPlayGameFinishResponse.rewards) && Intrinsics.areEqual(this.rewardsProgression, passAndPlayGameFinishResponse.rewardsProgression)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<RoundRewardDto> list = this.rewards;
        // A null field counts as 0. Example: a list hash of 7 and a progression hash of 4 give 7 *
        // 31 + 4 = 221; with both fields null the result is 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        RewardProgressionResponse rewardProgressionResponse = this.rewardsProgression;
        return hashCode + (rewardProgressionResponse != null ? rewardProgressionResponse.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A missing field prints as "null".
        return "PassAndPlayGameFinishResponse(rewards=" + this.rewards + ", rewardsProgression=" + this.rewardsProgression + ")";
    }
}
