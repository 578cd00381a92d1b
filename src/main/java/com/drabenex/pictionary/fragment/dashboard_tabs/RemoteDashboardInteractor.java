/*
 * Fetches the dashboard from GameService. The request is subscribed on the io scheduler so it runs
 * off the main thread, and results are observed on the Android main thread. Callbacks chained
 * after it, such as CachedDashboardInteractor's doAfterSuccess and DashboardLoader's handlers,
 * therefore run on the main thread.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.service.GameService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RemoteDashboardInteractor implements DashboardInteractor {

    private final GameService gameService;
    private final TimeProvider loggedUserFinder;

    public RemoteDashboardInteractor(GameService gameService, TimeProvider loggedUserFinder) {
        Intrinsics.checkParameterIsNotNull(gameService, "gameService");
        Intrinsics.checkParameterIsNotNull(loggedUserFinder, "loggedUserFinder");
        this.gameService = gameService;
        this.loggedUserFinder = loggedUserFinder;
    }

    /**
     * The user id is read when getDashboard is called, not at subscription, so subscribing to the
     * same Single again reuses that id.
     */
    @Override
    public Single<DashboardDto> getDashboard() {
        // The request argument is the user id reported by the TimeProvider held in
        // loggedUserFinder.
        Single<DashboardDto> single = gameService
                .getDashboard(loggedUserFinder.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(single, "gameService.getDashboard\u2026dSchedulers.mainThread())");
        return single;
    }
}
