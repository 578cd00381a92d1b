/*
 * Wraps another DashboardInteractor and answers getDashboard from the last successful result while
 * it is less than 3000 ms old; otherwise it delegates to the wrapped interactor. cachedDashboard
 * and cacheTimestamp are written together only after a delegated request succeeds, so a failed
 * request leaves the previous entry as it was.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import com.drabenex.pictionary.model.drabenex.DashboardDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class CachedDashboardInteractor implements DashboardInteractor {

    private final DashboardInteractor remoteInteractor;
    private final int cacheValidityMs;
    private DashboardDto cachedDashboard;
    private long cacheTimestamp;

    public CachedDashboardInteractor(DashboardInteractor remoteInteractor) {
        Intrinsics.checkParameterIsNotNull(remoteInteractor, "remoteInteractor");
        this.remoteInteractor = remoteInteractor;
        this.cacheValidityMs = 3000;
    }

    @Override
    public Single<DashboardDto> getDashboard() {
        if (isCacheValid()) {
            Single<DashboardDto> success = Single.just(cachedDashboard);
            Intrinsics.checkExpressionValueIsNotNull(success, "Single.just(dashboardCache)");
            return success;
        }
        // The cache is filled only when this Single succeeds, so two calls made while a request is
        // still in flight both reach the wrapped interactor.
        Single<DashboardDto> resultSingle = remoteInteractor
                .getDashboard()
                .doAfterSuccess(new Consumer<DashboardDto>() {
                    @Override
                    public final void accept(DashboardDto it) {
                        cachedDashboard = it;
                        cacheTimestamp = System.currentTimeMillis();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(resultSingle, "remoteInteractor.getDash\u2026entTimeMillis()\n        }");
        return resultSingle;
    }

    /**
     * Example: a result stored at 10000 ms is served from cache for a call at 12999 ms (2999 <
     * 3000), while a call at 13000 ms refetches.
     */
    private boolean isCacheValid() {
        return this.cachedDashboard != null
                && System.currentTimeMillis() - cacheTimestamp < cacheValidityMs;
    }
}
