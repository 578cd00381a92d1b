/*
 * Lets a Kotlin Function1 be used where RxJava expects a Function. It holds the function and
 * forwards each apply call to it, using raw types.
 */
package com.drabenex.pictionary.service.reward;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

final class RemoteDashboardVideoRewardDataSourceKt$sam$Function$b045d5da implements Function {
    private final Function1 function;

    RemoteDashboardVideoRewardDataSourceKt$sam$Function$b045d5da(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument goes to invoke unchanged, and its result or exception goes back to RxJava
        // as is.
        return this.function.invoke(obj);
    }
}
