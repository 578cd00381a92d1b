/*
 * Posts a match drawing to the game service for the user id obtained from the injected
 * TimeProvider. Any failure of that call is passed through SendDrawingErrorMapper, so the returned
 * Completable still fails, but with the exception HttpErrorMapper produces.
 */
package com.drabenex.pictionary.drawing;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.service.GameService;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class DrawingSender {
    private final GameService gameService;
    /**
     * Despite its name, this field is a TimeProvider; it is used only for getUserId.
     */
    private final TimeProvider userFinder;

    public DrawingSender(GameService gameService, TimeProvider userFinder) {
        Intrinsics.checkParameterIsNotNull(gameService, "gameService");
        Intrinsics.checkParameterIsNotNull(userFinder, "userFinder");
        this.gameService = gameService;
        this.userFinder = userFinder;
    }

    public final Completable sendDrawing(long matchId, DrawingDto drawing) {
        Intrinsics.checkParameterIsNotNull(drawing, "drawing");
        // getUserId runs when sendDrawing is called, not when the Completable is subscribed, so
        // the id is fixed at call time.
        Completable result = this.gameService.sendDrawing(this.userFinder.getUserId(), matchId, drawing)
                .onErrorResumeNext(SendDrawingErrorMapper.instance);
        // Runtime non-null check on the composed Completable; the message string is only a label
        // for that failure.
        Intrinsics.checkExpressionValueIsNotNull(result, "gameService.sendDrawing(\u2026onFactory().create(it)) }");
        return result;
    }
}
