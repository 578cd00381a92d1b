package com.drabenex.pictionary.ui.dashboard2;

import com.drabenex.pictionary.domain.reward.video.DashboardVideoReward;

import f.c.b.i_2;
import f.c.b.j_2;
import f.c.b.p;
import f.o;

/**
 * Wraps the presenter's onVideoRewardClaimed as a function object that can be passed to
 * FunctionConsumer. The receiver is the presenter given to the constructor.
 */
final class DashboardVideoFreeCoinsPresenter$ClaimedFunction extends i_2 implements f.c.a.b_2 {
    @Override
    public Object invoke(Object p1) {
        // An argument that is not a DashboardVideoReward throws ClassCastException here.
        a((DashboardVideoReward) p1);
        return o.a;
    }

    public final void a(DashboardVideoReward p1) {
        j_2.b(p1, "p1");
        DashboardVideoFreeCoinsPresenter.dispatchVideoRewardClaimed((DashboardVideoFreeCoinsPresenter) receiver, p1);
    }

    DashboardVideoFreeCoinsPresenter$ClaimedFunction(DashboardVideoFreeCoinsPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onVideoRewardClaimed";
    }

    @Override
    public final f.f.d_2 getOwner() {
        return p.a(DashboardVideoFreeCoinsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onVideoRewardClaimed(Lcom/drabenex/pictionary/domain/reward/video/DashboardVideoReward;)V";
    }
}
