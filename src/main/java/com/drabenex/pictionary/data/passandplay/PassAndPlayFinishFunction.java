/*
 * Adapts a finish-game response into a RoundReward2 for an RxJava map call. apply only delegates
 * to toFinish, which hands the response to a newly created PassAndPlayFinishMapper.
 */
package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.passandplay.mapper.PassAndPlayFinishMapper;
import com.drabenex.pictionary.data.passandplay.response.PassAndPlayGameFinishResponse;
import com.drabenex.pictionary.reward2.RoundReward2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PassAndPlayFinishFunction<T, R> implements Function<PassAndPlayGameFinishResponse, RoundReward2> {
    /**
     * One shared instance is reused by map calls; the class holds no other fields.
     */
    public static final PassAndPlayFinishFunction INSTANCE = new PassAndPlayFinishFunction();

    PassAndPlayFinishFunction() {
    }

    @Override
    public RoundReward2 apply(PassAndPlayGameFinishResponse passAndPlayGameFinishResponse) {
        return toFinish(passAndPlayGameFinishResponse);
    }

    public final RoundReward2 toFinish(PassAndPlayGameFinishResponse passAndPlayGameFinishResponse) {
        Intrinsics.checkParameterIsNotNull(passAndPlayGameFinishResponse, "it");
        // A fresh mapper per call matters, because the mapper keeps per-call results in its own
        // fields.
        return new PassAndPlayFinishMapper().toDomain(passAndPlayGameFinishResponse);
    }
}
