/*
 * Links a MatchService callback to a MatchResultCallback for one match. On success it wraps the
 * GameResult with the match's opponent and per-round step results; on error it forwards the
 * exception as it is.
 */
package com.drabenex.pictionary.speedguess.usecase;

import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.game.results.GameResult;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.game.service.MatchService;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResultListener implements MatchService.Callback<GameResult> {

    final MatchResultUseCase.MatchResultCallback callback;
    final SpeedGuessMatch match;

    MatchResultListener(MatchResultUseCase.MatchResultCallback callback, SpeedGuessMatch match) {
        this.callback = callback;
        this.match = match;
    }

    @Override
    public void onSuccess(GameResult response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // Step results are built when the response arrives, so they reflect the match state at
        // that moment, not when the request was sent.
        this.callback.onResult(new MatchResult(response, this.match.getOpponent(), this.match.getStepsResults()));
    }

    @Override
    public void onError(Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        this.callback.onError(exception);
    }
}
