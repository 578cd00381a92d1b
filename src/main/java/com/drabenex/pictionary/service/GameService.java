/*
 * Declares the game server's HTTP endpoints for Retrofit: matches and rounds, guesses, drawings,
 * rewards and chests, the dashboard, inventory, opponents, feed and analytics events. Paths carry
 * no leading slash, so they resolve relative to the configured base URL, and every endpoint but
 * createRestrictedUser is scoped by a user_id path segment. With a Call return the caller must
 * execute or enqueue the request, while Single and Completable returns rely on an RxJava call
 * adapter and run on subscription. Wrapping a body in Response hands the HTTP status and headers
 * to the caller and delivers error statuses as normal values instead of errors.
 */
package com.drabenex.pictionary.service;

import com.drabenex.pictionary.coppa.dto.LoginRequest;
import com.drabenex.pictionary.coppa.dto.LoginResponse;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.model.OpponentsListDto;
import com.drabenex.pictionary.model.drabenex.DashboardDto;
import com.drabenex.pictionary.model.drabenex.GuessResponseDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.drabenex.reward.ClaimRewardResponseDto;
import com.drabenex.pictionary.model.drabenex.reward.video.DashboardVideoRewardDto;
import com.drabenex.pictionary.model.drabenex.tool.InventoryBoard;
import com.drabenex.pictionary.model.drabenex.tool.InventoryToolDetailDto;
import com.drabenex.pictionary.service.analytics.AmplitudeEventDto;
import com.drabenex.pictionary.service.chest.response.UnlockChestResponse;
import com.drabenex.pictionary.service.feed.FeedDto;
import com.drabenex.pictionary.service.request.ChangeCardRequest;
import com.drabenex.pictionary.service.request.CreateMatchRequest;
import com.drabenex.pictionary.service.request.CreateRandomMatchRequest;
import com.drabenex.pictionary.service.request.GuessRequest;
import com.drabenex.pictionary.service.request.PickCardRequest;
import com.drabenex.pictionary.service.request.ReportRequest;
import com.drabenex.pictionary.service.request.RewardContainerRequest;
import com.drabenex.pictionary.service.request.SkipRequest;
import com.drabenex.pictionary.service.request.UpgradeToolRequest;
import com.drabenex.pictionary.service.request.ValuedRewardContainerRequest;
import com.drabenex.pictionary.service.reward.ClaimFreeRewardResponseDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Response;

import io.reactivex.Single;

import java.util.List;

public interface GameService {

    @POST("v2/users/{user_id}/games")
    Call<GameMatchPickDto> createMatch(@Path("user_id") Long userId, @Body CreateMatchRequest createMatchRequest);

    /**
     * Same request as createMatch, returned as a Single instead of a Call.
     */
    @POST("v2/users/{user_id}/games")
    Single<GameMatchPickDto> createMatchV2(@Path("user_id") Long userId, @Body CreateMatchRequest createMatchRequest);

    @POST("v2/users/{user_id}/random-games")
    Single<Response<GameMatchDto>> createRandomMatch(@Path("user_id") Long userId, @Body CreateRandomMatchRequest createRandomMatchRequest);

    @POST("v2/users/{user_id}/games/{match_id}/start-round")
    Call<GameMatchDrawDto> pickCard(@Path("user_id") Long userId, @Path("match_id") Long matchId, @Body PickCardRequest pickCardRequest);

    @POST("v2/users/{user_id}/games/{match_id}/guess")
    Single<GuessResponseDto> guess(@Path("user_id") Long userId, @Path("match_id") Long matchId, @Body GuessRequest guessRequest);

    /**
     * userId is a primitive long here, so it can never be null; the Completable only signals
     * success or failure and ignores any response body.
     */
    @POST("v2/users/{user_id}/report-sketch")
    io.reactivex.Completable reportDrawingTurnBased(@Path("user_id") long userId, @Body ReportRequest reportRequest);

    /**
     * The match_id segment is filled from gameId.
     */
    @POST("v2/users/{user_id}/games/{match_id}/skip")
    Single<GameMatchPickDto> skip(@Path("user_id") Long userId, @Path("match_id") Long gameId, @Body SkipRequest skipRequest);

    /**
     * Leaving a game posts with no body; completion means the server accepted the request.
     */
    @POST("v2/users/{user_id}/games/{game_id}/leave")
    io.reactivex.Completable removeGame(@Path("user_id") long userId, @Path("game_id") Long gameId);

    @POST("v2/users/{user_id}/games/{match_id}/draw")
    io.reactivex.Completable sendDrawing(@Path("user_id") Long userId, @Path("match_id") Long matchId, @Body DrawingDto drawingDto);

    @POST("v2/users/{user_id}/games/{match_id}/change-card")
    Call<GameMatchPickDto> changeCard(@Path("user_id") Long userId, @Path("match_id") Long matchId, @Body ChangeCardRequest changeCardRequest);

    /**
     * This and the next three reward calls use PUT; all of them send a RewardContainerRequest
     * except forceCollectReward, which sends a ValuedRewardContainerRequest.
     */
    @PUT("v2/users/{user_id}/collect-reward")
    Single<ClaimRewardResponseDto> collectReward(
        @Path("user_id") Long userID,
        @Body RewardContainerRequest request);

    @PUT("v2/users/{user_id}/force-collect-reward")
    Single<ClaimRewardResponseDto> forceCollectReward(
            @Path("user_id") Long userID,
            @Body ValuedRewardContainerRequest request);

    @PUT("v2/users/{user_id}/unlock-reward")
    Single<UnlockChestResponse> unlockReward(
        @Path("user_id") Long userID,
        @Body RewardContainerRequest request);

    /**
     * Sent to advance-reward and answered like a collect, with a ClaimRewardResponseDto.
     */
    @PUT("v2/users/{user_id}/advance-reward")
    Single<ClaimRewardResponseDto> accelerateChest(
        @Path("user_id") Long userID,
        @Body RewardContainerRequest request);

    /**
     * Retrofit drops the game_mode parameter from the URL when it is null.
     */
    @GET("v2/users/{user_id}/games/{match_id}")
    Single<GameMatchDto> getMatchInfo(@Path("user_id") Long userId, @Path("match_id") Long matchId, @Query("game_mode") String gameMode);

    @GET("v2/users/{user_id}/dashboard")
    Single<DashboardDto> getDashboard(@Path("user_id") Long userId);

    /**
     * Same dashboard request as getDashboard, returned as a Call for synchronous or callback use.
     */
    @GET("v2/users/{user_id}/dashboard")
    Call<DashboardDto> getDashboardFeed(@Path("user_id") Long userId);

    @GET("v2/users/{user_id}/inventory")
    Call<InventoryBoard> getInventory(@Path("user_id") Long userId);

    /**
     * toolName goes out as the name query parameter and is URL-encoded by Retrofit.
     */
    @GET("v2/users/{user_id}/tool-detail")
    Single<InventoryToolDetailDto> getInventoryTool(@Path("user_id") Long userId, @Query("name") String toolName);

    @POST("v2/users/{user_id}/upgrade-tool")
    Single<InventoryBoard> upgradeTool(@Path("user_id") Long userId, @Body UpgradeToolRequest upgradeToolRequest);

    /**
     * multiplier is a primitive int, so it is always sent, even when 0.
     */
    @POST("v2/users/{user_id}/reward") Call<ClaimFreeRewardResponseDto> collectFreeReward(@Path("user_id") Long userId, @Query("multiplier") int multiplier);


    /**
     * Sends no body; the path user id is the only input.
     */
    @POST("v2/users/{user_id}/claim-dashboard-free-coins")
    Single<DashboardVideoRewardDto> collectDashboardVideoReward(@Path("user_id") Long userId);


    /**
     * The only endpoint here without a user_id segment; the Response wrapper exposes the status
     * and headers of the login reply.
     */
    @POST("v2/restricted-user")
    Single<Response<LoginResponse>> createRestrictedUser(@Body LoginRequest loginRequest);

    @GET("v2/users/{user_id}/suggest-opponents")
    Single<List<OpponentDto>> getSuggestedOpponents(@Path("user_id")Long userId, @Query("language")String language);

    @GET("v2/users/{user_id}/search-opponents")
    Single<OpponentsListDto> getFilteredOpponentList(@Path("user_id")Long myUserId, @Query("searching_value") String searchingValue, @Query("from") Integer lastPage);

    @GET("v2/users/{user_id}/sketches/{sketch_id}")
    Single<DrawingDto> getRxDrawing(@Path("user_id") Long userID, @Path("sketch_id") Long drawingRn);

    /**
     * Same sketch request as getRxDrawing, returned as a Call.
     */
    @GET("v2/users/{user_id}/sketches/{sketch_id}")
    Call<DrawingDto> getDrawing(@Path("user_id") Long userID, @Path("sketch_id") Long drawingRn);

    /**
     * A feed page from the range [from, to] in the direction "backward" (older) or "forward"
     * (newer); with galleryUserId, only that player's drawings.
     */
    @GET("v2/users/{user_id}/feed")
    Single<FeedDto> getFeed(@Path("user_id") long userId, @Query("from") long from, @Query("to") long to,
                            @Query("direction") String direction, @Query("gallery_user_id") Long galleryUserId);


    /**
     * Analytics events come back as one AmplitudeEventDto, and the caller must execute or enqueue
     * the Call.
     */
    @GET("v2/users/{user_id}/amplitude/events")
    Call<AmplitudeEventDto> getAmplitudeEvents(@Path("user_id") Long userId);
}
