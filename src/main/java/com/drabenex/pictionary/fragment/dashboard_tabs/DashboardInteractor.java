/*
 * Supplies the dashboard as a single-value RxJava Single.
 */
package com.drabenex.pictionary.fragment.dashboard_tabs;

import com.drabenex.pictionary.model.drabenex.DashboardDto;

import io.reactivex.Single;

public interface DashboardInteractor {
    Single<DashboardDto> getDashboard();
}
