/*
 * Wraps the presenter's private onVideoRewardClaimError as a one-argument Kotlin function bound to
 * a single presenter, so FunctionConsumer can use it as an RxJava error consumer. The generic
 * invoke casts its argument to Throwable, forwards it through the presenter's static dispatch
 * method and returns Unit. The name, owner and signature describe that target method for Kotlin
 * reflection.
 */
package com.drabenex.pictionary.ui.dashboard2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DashboardVideoFreeCoinsPresenter$ClaimErrorFunction extends FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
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
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DashboardVideoFreeCoinsPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onVideoRewardClaimError(Ljava/lang/Throwable;)V";
    }
}
