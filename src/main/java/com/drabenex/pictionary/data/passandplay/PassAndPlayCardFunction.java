package com.drabenex.pictionary.data.passandplay;

import com.drabenex.pictionary.data.categories.mapper.DrawRoundMapper;
import com.drabenex.pictionary.data.categories.api.response.PassAndPlayDrawRoundResponse;
import com.drabenex.pictionary.boardgame.WordRound;

import f.c.b.Intrinsics;

import io.b.d.Function;

/**
 * Maps a draw-round response to a WordRound through DrawRoundMapper. The shared INSTANCE holds no
 * state and is reused for every call.
 */
final class PassAndPlayCardFunction<T, R> implements Function<PassAndPlayDrawRoundResponse, WordRound> {
    public static final PassAndPlayCardFunction INSTANCE = new PassAndPlayCardFunction();

    PassAndPlayCardFunction() {
    }

    @Override
    public WordRound apply(PassAndPlayDrawRoundResponse passAndPlayDrawRoundResponse) {
        return toPassAndPlayCard(passAndPlayDrawRoundResponse);
    }

    public final WordRound toPassAndPlayCard(PassAndPlayDrawRoundResponse passAndPlayDrawRoundResponse) {
        Intrinsics.b(passAndPlayDrawRoundResponse, "it");
        DrawRoundMapper mapper = new DrawRoundMapper();
        return mapper.toPassAndPlayDrawRound(passAndPlayDrawRoundResponse);
    }
}
