/*
 * `RewardDataSource` that claims the dashboard video reward through `GameService` as an RxJava
 * `Single` and maps the response to a `ClaimResult`.
 */
package com.drabenex.pictionary.service.reward;

import com.drabenex.pictionary.data.turnbased.HttpErrorMapper;
import com.drabenex.pictionary.data.reward.datasource.RewardDataSource;
import com.drabenex.pictionary.data.reward.model.ClaimResult;
import com.drabenex.pictionary.model.drabenex.reward.video.DashboardVideoRewardDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.storage.WalletFacade;

import io.reactivex.Single;

/**
 * Sends the wallet's user id with the claim; throwables go through HttpErrorMapper before
 * reaching the subscriber.
 */
public final class RemoteDashboardVideoRewardDataSource implements RewardDataSource {

    private final GameService gameService;
    private final WalletFacade userDataProvider;

    public RemoteDashboardVideoRewardDataSource(GameService gameService, WalletFacade userDataProvider) {
        this.gameService = gameService;
        this.userDataProvider = userDataProvider;
    }

    @Override
    public Single<ClaimResult> claimDashboardVideoReward() {
        // The user id is read when this method runs.
        Single<DashboardVideoRewardDto> source = gameService.collectDashboardVideoReward(userDataProvider.getUserId());
        // `map` runs `DashboardVideoRewardDto.toModel` on success; an exception it throws becomes
        // an error signal, so it too reaches the handler below.
        Single<ClaimResult> result = source.map(DashboardVideoRewardDto::toModel);
        // `onErrorResumeNext` swaps each error for a new `Single.error`, so subscribers only see
        // mapped errors; a fresh `HttpErrorMapper` is built per error.
        result = result.onErrorResumeNext(throwable -> Single.error(new HttpErrorMapper().mapError(throwable)));

        return result;
    }

}
