/*
 * Asks the game service to skip for the current user in a match, wrapping the character position
 * and game mode in a SkipRequest, and returns the service's pick data. Service failures are
 * swapped for HttpErrorMapper's exception through SkipErrorMapper.
 */
package com.drabenex.pictionary.drawing;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.SkipRequest;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class SkipSender {
    private final GameService gameService;
    private final TimeProvider userFinder;

    public SkipSender(GameService gameService, TimeProvider userFinder) {
        Intrinsics.checkParameterIsNotNull(gameService, "gameService");
        Intrinsics.checkParameterIsNotNull(userFinder, "userFinder");
        this.gameService = gameService;
        this.userFinder = userFinder;
    }

    /**
     * A null gameMode throws before the service is called; charPosition is passed on without any
     * range check.
     */
    public final Single<GameMatchPickDto> skip(long matchId, int charPosition, String gameMode) {
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        // The user id is read when skip is called, not when the returned Single is subscribed.
        Single<GameMatchPickDto> result = this.gameService.skip(this.userFinder.getUserId(), matchId, new SkipRequest(charPosition, gameMode))
                .onErrorResumeNext(SkipErrorMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "gameService.skip(userFin\u2026onFactory().create(it)) }");
        return result;
    }
}
