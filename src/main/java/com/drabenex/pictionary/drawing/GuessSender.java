/*
 * Builds a guess request from a match's words to guess, a character position and the game mode,
 * then sends it to the game service for the current user and the match's id. Service failures are
 * replaced with HttpErrorMapper's exception through GuessErrorMapper. Null checks on the match's
 * fields run synchronously, before any request exists.
 */
package com.drabenex.pictionary.drawing;

import com.drabenex.pictionary.data.time.TimeProvider;
import com.drabenex.pictionary.model.drabenex.GuessResponseDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.GuessRequest;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GuessSender {
    private final GameService gameService;
    private final TimeProvider userFinder;

    public GuessSender(GameService service, TimeProvider userFinder) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(userFinder, "userFinder");
        this.gameService = service;
        this.userFinder = userFinder;
    }

    /**
     * charPosition is forwarded unchanged into GuessRequest, with no range check here.
     */
    public final Single<GuessResponseDto> guess(GameMatchGuessDto gameMatch, int charPosition) {
        Intrinsics.checkParameterIsNotNull(gameMatch, "gameMatch");
        String wordsToGuess = gameMatch.getWordsToGuess();
        // A null wordsToGuess makes this throw at call time rather than produce a failing Single.
        Intrinsics.checkExpressionValueIsNotNull(wordsToGuess, "gameMatch.wordsToGuess");
        String gameMode = gameMatch.getGameMode();
        Intrinsics.checkExpressionValueIsNotNull(gameMode, "gameMatch.gameMode");
        GuessRequest request = new GuessRequest(wordsToGuess, charPosition, gameMode);
        GameService service = this.gameService;
        // The user id is read now, when guess is called, not on subscription.
        Long userId = this.userFinder.getUserId();
        Long matchId = gameMatch.getMatchId();
        // A match with no id throws NullPointerException synchronously, so the caller sees it
        // directly instead of through the Single.
        if (matchId == null) {
            Intrinsics.throwNpe();
        }

        // Only errors emitted by the service's Single are mapped; the exceptions thrown above
        // reach the caller unmapped.
        Single<GuessResponseDto> result = service.guess(userId, matchId, request).onErrorResumeNext(GuessErrorMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(result, "service.guess(userFinder\u2026onFactory().create(it)) }");
        return result;
    }
}
