package com.drabenex.pictionary.service.reward;

import g.c.a.b_2;

import io.b.d.g_2;

/**
 * Forwards each apply call to the wrapped function's invoke and returns its result unchanged.
 */
final class RemoteDashboardVideoRewardDataSourceKt$sam$Function$b045d5da implements g_2 {
    private final b_2 function;

    RemoteDashboardVideoRewardDataSourceKt$sam$Function$b045d5da(b_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
