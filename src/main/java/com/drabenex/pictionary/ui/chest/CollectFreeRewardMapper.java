/*
 * Rx map function that turns the free-reward claim response into the round rewards model through
 * the DTO's own toModel.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.service.reward.ClaimFreeRewardResponseDto;

import io.reactivex.functions.Function;

final class CollectFreeRewardMapper implements Function<ClaimFreeRewardResponseDto, RoundRewards> {

    /**
     * Holds no state, so the repository shares this one instance across streams.
     */
    public static final CollectFreeRewardMapper INSTANCE = new CollectFreeRewardMapper();

    @Override
    public RoundRewards apply(ClaimFreeRewardResponseDto responseDto) {
        return responseDto.toModel();
    }

}
