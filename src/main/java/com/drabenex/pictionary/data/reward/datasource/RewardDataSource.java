/*
 * Backend that claims the dashboard video reward and emits a ClaimResult through a Single.
 */
package com.drabenex.pictionary.data.reward.datasource;

import com.drabenex.pictionary.data.reward.model.ClaimResult;

import io.reactivex.Single;

public interface RewardDataSource {

    Single<ClaimResult> claimDashboardVideoReward();

}
