package com.drabenex.pictionary.data.turnbased.service;

import com.drabenex.pictionary.data.categories.api.request.StartTurnBasedRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.TurnBasedDrawRoundResponse;

import i.c.o;
import i.c.s;

import io.b.u;

public interface TurnBasedService {
    /**
     * The {userId} and {matchId} placeholders match the names on the parameters. Renaming either
     * side breaks the binding.
     */
    @o(a = "v2/users/{userId}/games/{matchId}/start-round")
    u<TurnBasedDrawRoundResponse> startRound(@s(a = "userId") long userId, @s(a = "matchId") long matchId, @i.c.a_2 StartTurnBasedRoundRequest request);
}
