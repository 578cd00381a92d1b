/*
 * Sends a finished match through MatchService.loadMatch and reports back through a
 * MatchResultCallback. A MatchResultListener bound to that match and callback builds the final
 * MatchResult.
 */
package com.drabenex.pictionary.speedguess.usecase;

import com.drabenex.pictionary.speedguess.model.SpeedGuessMatch;
import com.drabenex.pictionary.game.results.MatchResult;
import com.drabenex.pictionary.game.service.MatchService;

import kotlin.jvm.internal.Intrinsics;

public final class MatchResultUseCase {

    private final MatchService speedGuessService;

    public MatchResultUseCase(MatchService speedGuessService) {
        Intrinsics.checkParameterIsNotNull(speedGuessService, "speedGuessService");
        this.speedGuessService = speedGuessService;
    }

    public final void sendMatchResult(SpeedGuessMatch match, MatchResultCallback callback) {
        Intrinsics.checkParameterIsNotNull(match, "match");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // Each call creates a new listener, so every send keeps its own match and callback; the
        // raw cast drops the listener's generic type.
        this.speedGuessService.loadMatch(match, (MatchService.Callback) new MatchResultListener(callback, match));
    }

    public interface MatchResultCallback {

        void onResult(MatchResult result);

        void onError(Exception error);
    }
}
