package com.drabenex.pictionary.data.categories;

import com.drabenex.pictionary.data.categories.api.request.GroupRequest;
import com.drabenex.pictionary.data.categories.api.request.StartRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.CardChangeResponse;
import com.drabenex.pictionary.data.categories.api.response.CategoriesResponse;

import i.c.a_2;
import i.c.f_2;
import i.c.o;
import i.c.s;
import i.c.t;

import io.b.b_2;
import io.b.u;

public interface CategoriesApi {
    @o(a = "v2/users/{userId}/categories")
    b_2 addCategory(@s(a = "userId") long userId, @a_2 GroupRequest groupRequest);

    /**
     * language and gameMode are sent under the names language and game_mode.
     */
    @f_2(a = "v2/users/{userId}/categories")
    u<CategoriesResponse> getCategories(@s(a = "userId") long userId, @t(a = "language") String language, @t(a = "game_mode") String gameMode);

    /**
     * Fetches a card for a category inside a match; the board-game variant below takes no match
     * id.
     */
    @f_2(a = "v2/users/{userId}/games/{matchId}/categories-card")
    u<CardChangeResponse> getMatchCategoriesCard(@s(a = "userId") long userId,
                                                 @s(a = "matchId") long matchId, @t(a = "category_id") long categoryId,
                                                 @t(a = "game_mode") String gameMode);

    @f_2(a = "v2/users/{userId}/board-game-card")
    u<CardChangeResponse> getBoardGameCard(@s(a = "userId") long userId, @t(a = "category_id") long categoryId);

    /**
     * Changing a card is scoped to one match and carries a StartRoundRequest.
     */
    @o(a = "v2/users/{userId}/games/{matchId}/change-card")
    u<CardChangeResponse> changeMatchCard(@s(a = "userId") long userId, @s(a = "matchId") long matchId,
                                          @a_2 StartRoundRequest startRoundRequest);

}
