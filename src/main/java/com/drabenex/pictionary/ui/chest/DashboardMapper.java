/*
 * Rx map function that wraps each dashboard response in a new Chests, which converts the DTO parts
 * in its constructor.
 */
package com.drabenex.pictionary.ui.chest;

import com.drabenex.pictionary.model.drabenex.DashboardDto;

import io.reactivex.functions.Function;

final class DashboardMapper implements Function<DashboardDto, Chests> {

    public static final DashboardMapper INSTANCE = new DashboardMapper();

    @Override
    public Chests apply(DashboardDto dashboardDto) {
        return new Chests(dashboardDto);
    }

}
