/*
 * Wraps the presenter's private onVideoRewardClaimed as a one-argument Kotlin function bound to
 * the presenter passed to the constructor, so FunctionConsumer can use it as the RxJava success
 * consumer for a claim. The typed invoke forwards through the presenter's static dispatch method,
 * because the handler itself is private. The name, owner and signature describe that handler for
 * Kotlin reflection.
 */
package com.drabenex.pictionary.ui.dashboard2;

import com.drabenex.pictionary.data.reward.model.ClaimResult;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DashboardVideoFreeCoinsPresenter$ClaimedFunction extends FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object p1) {
        // An argument that is not a ClaimResult throws ClassCastException here.
        invoke((ClaimResult) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(ClaimResult p1) {
        // A null result fails here, before the presenter is reached.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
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
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DashboardVideoFreeCoinsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onVideoRewardClaimed(Lcom/drabenex/pictionary/data/reward/model/ClaimResult;)V";
    }
}
