package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.domain.reward.ClaimReward;
import com.drabenex.pictionary.service.reward.ClaimFreeRewardResponseDto;

import io.reactivex.functions.Function;

/**
 * Stateless mapper from the claim response to the domain reward; every call reuses the shared
 * INSTANCE.
 */
final class CollectFreeRewardMapper implements Function<ClaimFreeRewardResponseDto, ClaimReward> {

    public static final CollectFreeRewardMapper INSTANCE = new CollectFreeRewardMapper();

    @Override
    public ClaimReward apply(ClaimFreeRewardResponseDto responseDto) {
        return responseDto.toModel();
    }

}
