/*
 * Claims a free reward through FreeRewardDataSource, asking for one reward, and relays the
 * source's success or error to the caller's Callback unchanged.
 */
package com.drabenex.pictionary.data.reward.action;

import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.data.reward.datasource.FreeRewardDataSource;

public class ClaimFreeRewardUseCase {

    private FreeRewardDataSource dataSource;

    public ClaimFreeRewardUseCase(FreeRewardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void claimFreeReward(final Callback callback) {
        // The count passed after the callback is fixed at 1, which is the numberOfRewards
        // parameter of the source, so each call requests a single reward.
        dataSource.claimFreeReward(new FreeRewardDataSource.Callback() {
            @Override
            public void onSuccess(RoundRewards rewards) {
                callback.onSuccess(rewards);
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }
        }, 1);

    }

    public interface Callback {
        void onSuccess(RoundRewards roundRewards);

        void onError(Exception exception);
    }
}
