/*
 * Starts a turn-based round by posting the match type and the card's language to TurnBasedService,
 * maps the server response into a WordRound with DrawRoundMapper, and converts HTTP errors into
 * domain exceptions. The one mapper is created in the constructor and shared by every call.
 */
package com.drabenex.pictionary.data.turnbased;

import com.drabenex.pictionary.data.categories.mapper.DrawRoundMapper;
import com.drabenex.pictionary.data.categories.api.request.StartTurnBasedRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.TurnBasedDrawRoundResponse;
import com.drabenex.pictionary.data.turnbased.service.TurnBasedService;
import com.drabenex.pictionary.boardgame.WordCard;
import com.drabenex.pictionary.boardgame.WordRound;
import com.drabenex.pictionary.query.CategoryQueryService;
import com.drabenex.pictionary.gamemode.MatchType;

import io.reactivex.functions.Function;
import io.reactivex.Single;

public final class RetrofitTurnBasedRepository implements CategoryQueryService {
    private final TurnBasedService retrofitService;
    private final DrawRoundMapper drawRoundMapper;

    public RetrofitTurnBasedRepository(TurnBasedService retrofitTurnBasedService) {
        this.retrofitService = retrofitTurnBasedService;
        this.drawRoundMapper = new DrawRoundMapper();
    }

    /**
     * Errors from the request or from mapping reach ErrorFallback through onErrorResumeNext, so
     * subscribers see domain exceptions for recognised HTTP errors and the original throwable
     * otherwise.
     */
    @Override
    public Single<WordRound> fetchCategories(long userId, long matchId, MatchType turnBasedMode,
            WordCard card) {
        // The anonymous Function is raw-typed, so apply casts each emission to
        // TurnBasedDrawRoundResponse before handing it to the mapper.
        Single result = this.retrofitService.startRound(userId, matchId, new StartTurnBasedRoundRequest(turnBasedMode.getValue(), card.getLanguageCode())).map((Function)(new Function() {
            public final WordRound toRound(TurnBasedDrawRoundResponse it) {
                return RetrofitTurnBasedRepository.this.drawRoundMapper.toTurnBasedDrawRound(it);
            }

            @Override
            public Object apply(Object response) {
                return this.toRound((TurnBasedDrawRoundResponse)response);
            }
        })).onErrorResumeNext((Function)ErrorFallback.INSTANCE);
        return result;
    }
}
