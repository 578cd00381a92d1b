package com.drabenex.pictionary.fragment.dashboard_tabs;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.service.GameService;

import f.c.b.Intrinsics;

import io.b.Single;
import io.b.a.b.AndroidSchedulers;
import io.b.i.Schedulers;

/**
 * Dashboard source backed by GameService.
 */
public final class RemoteDashboardInteractor implements DashboardInteractor {

    private final GameService gameService;
    private final TimeProvider loggedUserFinder;

    public RemoteDashboardInteractor(GameService gameService, TimeProvider loggedUserFinder) {
        Intrinsics.b(gameService, "gameService");
        Intrinsics.b(loggedUserFinder, "loggedUserFinder");
        this.gameService = gameService;
        this.loggedUserFinder = loggedUserFinder;
    }

    @Override
    public Single<DashboardDto> getDashboard() {
        // The request argument is the remaining time reported by the TimeProvider held in
        // loggedUserFinder.
        Single<DashboardDto> single = gameService
                .getDashboard(loggedUserFinder.getRemainingTime())
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread());
        Intrinsics.a(single, "gameService.getDashboard\u2026dSchedulers.mainThread())");
        return single;
    }
}
