package com.drabenex.pictionary.ui.dashboard2;

import f.c.b.i_2;
import f.c.b.j_2;
import f.c.b.p;
import f.o;

/**
 * Wraps the presenter's onVideoRewardClaimError so claim failures reach Crashlytics through
 * FunctionConsumer.
 */
final class DashboardVideoFreeCoinsPresenter$ClaimErrorFunction extends i_2 implements f.c.a.b_2 {
    @Override
    public Object invoke(Object p1) {
        // An argument that is not a Throwable throws ClassCastException here.
        a((Throwable) p1);
        return o.a;
    }

    public final void a(Throwable p1) {
        j_2.b(p1, "p1");
        DashboardVideoFreeCoinsPresenter.dispatchVideoRewardClaimError((DashboardVideoFreeCoinsPresenter) receiver, p1);
    }

    DashboardVideoFreeCoinsPresenter$ClaimErrorFunction(DashboardVideoFreeCoinsPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onVideoRewardClaimError";
    }

    @Override
    public final f.f.d_2 getOwner() {
        return p.a(DashboardVideoFreeCoinsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onVideoRewardClaimError(Ljava/lang/Throwable;)V";
    }
}
