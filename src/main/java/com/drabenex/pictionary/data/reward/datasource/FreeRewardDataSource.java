/*
 * Backend for free reward claims: it takes how many rewards to claim and reports the resulting
 * RoundRewards or an exception through its Callback.
 */
package com.drabenex.pictionary.data.reward.datasource;

import com.drabenex.pictionary.reward2.RoundRewards;

public interface FreeRewardDataSource {

    void claimFreeReward(Callback callback, int numberOfRewards);

    interface Callback {
        void onSuccess(RoundRewards roundRewards);

        void onError(Exception exception);
    }
}
