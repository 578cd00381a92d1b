/*
 * Retrofit endpoints for word categories and cards: add a category group for a user, list
 * categories filtered by language and game mode, fetch a card for one category either within a
 * match or for the board game, and change a match card. The card endpoints all return
 * CardChangeResponse, which CardDetailMapper turns into a card paired with its change price.
 */
package com.drabenex.pictionary.data.categories;

import com.drabenex.pictionary.data.categories.api.request.GroupRequest;
import com.drabenex.pictionary.data.categories.api.request.StartRoundRequest;
import com.drabenex.pictionary.data.categories.api.response.CardChangeResponse;
import com.drabenex.pictionary.data.categories.api.response.CategoriesResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface CategoriesApi {
    /**
     * Sends the group request as the JSON body and completes with no response body.
     */
    @POST("v2/users/{userId}/categories")
    Completable addCategory(@Path("userId") long userId, @Body GroupRequest groupRequest);

    /**
     * Language and game mode are query parameters, so one path serves every mode.
     */
    @GET("v2/users/{userId}/categories")
    Single<CategoriesResponse> getCategories(@Path("userId") long userId, @Query("language") String language, @Query("game_mode") String gameMode);

    /**
     * The match id goes in the path, while the category id and game mode are sent as query
     * parameters.
     */
    @GET("v2/users/{userId}/games/{matchId}/categories-card")
    Single<CardChangeResponse> getMatchCategoriesCard(@Path("userId") long userId,
                                                 @Path("matchId") long matchId, @Query("category_id") long categoryId,
                                                 @Query("game_mode") String gameMode);

    /**
     * Unlike the match card call, this sends no match id and no game mode, only the category.
     */
    @GET("v2/users/{userId}/board-game-card")
    Single<CardChangeResponse> getBoardGameCard(@Path("userId") long userId, @Query("category_id") long categoryId);

    /**
     * Posts the round request as the body and returns the replacement card with its next change
     * price.
     */
    @POST("v2/users/{userId}/games/{matchId}/change-card")
    Single<CardChangeResponse> changeMatchCard(@Path("userId") long userId, @Path("matchId") long matchId,
                                          @Body StartRoundRequest startRoundRequest);

}
