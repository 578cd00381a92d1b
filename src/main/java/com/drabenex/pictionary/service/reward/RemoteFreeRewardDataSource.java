/*
 * `FreeRewardDataSource` that claims one free reward capsule for a fixed user. It enqueues an
 * asynchronous Retrofit call and reports the resulting `RoundRewards`, or an error, through the
 * caller's `Callback`.
 */
package com.drabenex.pictionary.service.reward;

import com.drabenex.pictionary.data.reward.datasource.FreeRewardDataSource;
import com.drabenex.pictionary.service.GameService;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteFreeRewardDataSource implements FreeRewardDataSource {

    private GameService gameService;
    private long currentUserId;

    public RemoteFreeRewardDataSource(GameService gameService, long currentUserId) {
        this.gameService = gameService;
        this.currentUserId = currentUserId;
    }

    @Override
    public void claimFreeReward(final Callback callback, int capsuleIndex) {
        // `capsuleIndex` is passed through unchanged to pick which capsule is claimed.
        gameService.collectFreeReward(currentUserId, capsuleIndex).enqueue(new retrofit2.Callback<ClaimFreeRewardResponseDto>() {
            @Override
            public void onResponse(Call<ClaimFreeRewardResponseDto> call, Response<ClaimFreeRewardResponseDto> response) {
                if (response.isSuccessful()) {
                    // `toModel` throws `IllegalArgumentException` when the body cannot form
                    // `RoundRewards`; catching it reports an error through the callback instead of
                    // letting it escape `onResponse`.
                    try {
                        callback.onSuccess(response.body().toModel());
                    } catch (RuntimeException e) {
                        callback.onError(new Exception("Invalid argument response"));
                    }
                } else {
                    // Non-success HTTP statuses report a generic error without the status code.
                    callback.onError(new Exception("Invalid response"));
                }
            }

            @Override
            public void onFailure(Call<ClaimFreeRewardResponseDto> call, Throwable throwable) {
                // Transport or conversion failures keep the original throwable as the cause.
                callback.onError(new Exception(throwable));
            }
        });
    }
}
