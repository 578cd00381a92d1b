/*
 * Calls the chests web service with the current user id. The request runs on the io scheduler,
 * results are delivered on the main thread, and the response DTO is mapped into the Chests or
 * RoundRewards model.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.reward2.RoundRewards;
import com.drabenex.pictionary.data.time.TimeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ChestsRepositoryImpl implements ChestsRepository {

    private final ChestsService chestsService;
    /**
     * Only getUserId is used from this provider, to key both requests.
     */
    private final TimeProvider loggedUserFinder;
    /**
     * The free-reward claim always sends a multiplier of 1.
     */
    private final int multiplier = 1;

    public ChestsRepositoryImpl(ChestsService chestsService,
                                TimeProvider loggedUserFinder) {
        this.chestsService = chestsService;
        this.loggedUserFinder = loggedUserFinder;
    }

    @Override
    public Single<Chests> getChests() {
        return chestsService.getDashboard(loggedUserFinder.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(DashboardMapper.INSTANCE);
    }

    @Override
    public Single<RoundRewards> collectFreeReward() {
        return chestsService.collectFreeReward(loggedUserFinder.getUserId(), multiplier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CollectFreeRewardMapper.INSTANCE);
    }
}
