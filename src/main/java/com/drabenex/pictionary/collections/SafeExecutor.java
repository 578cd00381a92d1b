/*
 * Runs a Kotlin zero-argument function and returns its value, turning any RuntimeException it
 * throws into null; errors and other non-runtime throwables are not caught.
 */
package com.drabenex.pictionary.collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SafeExecutor {
    /**
     * Callers can't tell a function that threw a RuntimeException from one that returned null,
     * since both give null.
     */
    public static final <T> T execute(Function0<? extends T> function) {
        Intrinsics.checkParameterIsNotNull(function, "function");
        T result;
        try {
            result = function.invoke();
        } catch(RuntimeException e) {
            result = null;
        }

        return result;
    }
}
