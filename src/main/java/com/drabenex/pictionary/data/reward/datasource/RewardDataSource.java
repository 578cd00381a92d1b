package com.drabenex.pictionary.data.reward.datasource;

import com.drabenex.pictionary.data.reward.model.ClaimResult;

import io.b.u;

/**
 * Supplies the result of claiming the dashboard video reward.
 */
public interface RewardDataSource {

    u<ClaimResult> claimDashboardVideoReward();

}
