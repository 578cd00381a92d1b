/*
 * Claims the dashboard video reward from a RewardDataSource and reports a failed claim to the
 * AnalyticsTracker as a side effect. The resulting Single is handed back to the caller.
 */
package com.drabenex.pictionary.data.reward.action;

import com.drabenex.pictionary.analytics.AnalyticsTracker;
import com.drabenex.pictionary.data.reward.datasource.RewardDataSource;
import com.drabenex.pictionary.data.reward.model.ClaimResult;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

public final class ClaimDashboardRewardUseCase {

    private final RewardDataSource dataSource;

    private final AnalyticsTracker tracker;

    /**
     * Both collaborators are rejected when null, so the claim method needs no null checks of its
     * own.
     */
    public ClaimDashboardRewardUseCase(RewardDataSource dataSource,
                                       AnalyticsTracker tracker) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        this.dataSource = dataSource;
        this.tracker = tracker;
    }

    public final AnalyticsTracker getTracker() {
        return tracker;
    }

    public final Single<ClaimResult> claimDashboardReward() {
        // doOnError only observes. The tracker call runs when the claim fails, and the same error
        // still reaches the subscriber, so callers must handle it themselves. Nothing is tracked
        // for a claim that succeeds.
        Single<ClaimResult> claim = dataSource.claimDashboardVideoReward().doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                getTracker().trackFreeVideoRewardClaimFailed();
            }

        });
        Intrinsics.checkExpressionValueIsNotNull(claim, "dataSource.claimDashboar…boardVideoRewardError() }");
        return claim;
    }

}
