/*
 * Holds the outcome of a reward claim: a success flag, a response code, the granted rewards and
 * whether the claim is still pending.
 */
package com.drabenex.pictionary.data.reward.model;

import com.drabenex.pictionary.reward2.Reward;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClaimResult {

    private final boolean successful;

    private final String responseCode;

    private final List<Reward> rewards;

    private final boolean pending;

    /**
     * responseCode and rewards are rejected when null. The list is kept by reference after an
     * unchecked cast, so later changes by the caller show through getRewards.
     */
    public ClaimResult(boolean successful, String responseCode,
                       List<? extends Reward> rewards, boolean pending) {
        Intrinsics.checkParameterIsNotNull(responseCode, "responseCode");
        Intrinsics.checkParameterIsNotNull(rewards, "rewards");
        this.successful = successful;
        this.responseCode = responseCode;
        this.rewards = (List<Reward>) rewards;
        this.pending = pending;
    }

    public final List<Reward> getRewards() {
        return rewards;
    }

    public final boolean isPending() {
        return pending;
    }
}
