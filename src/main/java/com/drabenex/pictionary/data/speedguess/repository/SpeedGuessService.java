package com.drabenex.pictionary.data.speedguess.repository;

import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessCreateMatchResponse;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessFinishMatchRequest;
import com.drabenex.pictionary.data.speedguess.dto.SpeedGuessFinishMatchResponse;

import i.c.o;
import i.c.s;
import i.c.t;

import io.b.u;

/**
 * The two calls return different types. createMatch is composed as u, and finishMatch is run
 * through a callback in SpeedGuessRemoteRepository.
 */
public interface SpeedGuessService {
    @o(a = "v2/users/{userId}/speed-guess-games")
    u<SpeedGuessCreateMatchResponse> createMatch(@s(a = "userId") long userId, @t(a = "language") String language);

    @o(a = "v2/users/{userId}/speed-guess-games/{gameId}/finish")
    i.b_2<SpeedGuessFinishMatchResponse> finishMatch(@s(a = "userId") long userId, @s(a = "gameId") long gameId, @i.c.a_2 SpeedGuessFinishMatchRequest request);
}
