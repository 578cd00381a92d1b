/*
 * Adapts a pass-and-play draw-round response into a WordRound so it can be passed to an RxJava map
 * call. apply only delegates to toPassAndPlayCard, which creates a new DrawRoundMapper on each
 * call and returns its toPassAndPlayDrawRound result.
 */
package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.categories.mapper.DrawRoundMapper;
import com.drabenex.pictionary.data.categories.api.response.PassAndPlayDrawRoundResponse;
import com.drabenex.pictionary.boardgame.WordRound;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PassAndPlayCardFunction<T, R> implements Function<PassAndPlayDrawRoundResponse, WordRound> {
    /**
     * One shared instance serves every map call; the class holds no other state.
     */
    public static final PassAndPlayCardFunction INSTANCE = new PassAndPlayCardFunction();

    PassAndPlayCardFunction() {
    }

    @Override
    public WordRound apply(PassAndPlayDrawRoundResponse passAndPlayDrawRoundResponse) {
        return toPassAndPlayCard(passAndPlayDrawRoundResponse);
    }

    public final WordRound toPassAndPlayCard(PassAndPlayDrawRoundResponse passAndPlayDrawRoundResponse) {
        // A null response throws here, before any mapper is built.
        Intrinsics.checkParameterIsNotNull(passAndPlayDrawRoundResponse, "it");
        DrawRoundMapper mapper = new DrawRoundMapper();
        return mapper.toPassAndPlayDrawRound(passAndPlayDrawRoundResponse);
    }
}
