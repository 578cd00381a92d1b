/*
 * Stateless RxJava function, shared through a single instance, that turns an unlock response into
 * the reward board through its toModel.
 */
package com.drabenex.pictionary.chest.action;

import com.drabenex.pictionary.reward2.OptionalRewards;
import com.drabenex.pictionary.service.chest.response.UnlockChestResponse;

import io.reactivex.functions.Function;

final class UnlockResponseMapper implements Function<UnlockChestResponse, OptionalRewards> {
    public static final UnlockResponseMapper INSTANCE = new UnlockResponseMapper();

    @Override
    public OptionalRewards apply(UnlockChestResponse it) {
        return it.toModel();
    }

    private UnlockResponseMapper() {
    }
}
