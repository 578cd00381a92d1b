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

import i.b_2;
import i.c.a_2;
import i.c.f_2;
import i.c.o;
import i.c.p;
import i.c.s;
import i.c.t;
import i.m;

import io.b.u;

import java.util.List;

/**
 * Every {placeholder} in a path has a parameter tagged with the same name. Keep the two in step
 * when renaming either one.
 */
public interface GameService {

    /**
     * Shares its path with createMatchV2; only the return wrapper differs, so a path change must
     * be made in both.
     */
    @o(a = "v2/users/{user_id}/games")
    b_2<GameMatchPickDto> createMatch(@s(a = "user_id") Long userId, @a_2 CreateMatchRequest createMatchRequest);

    @o(a = "v2/users/{user_id}/games")
    u<GameMatchPickDto> createMatchV2(@s(a = "user_id") Long userId, @a_2 CreateMatchRequest createMatchRequest);

    @o(a = "v2/users/{user_id}/random-games")
    u<m<GameMatchDto>> createRandomMatch(@s(a = "user_id") Long userId, @a_2 CreateRandomMatchRequest createRandomMatchRequest);

    /**
     * Picking a card is sent to the start-round path.
     */
    @o(a = "v2/users/{user_id}/games/{match_id}/start-round")
    b_2<GameMatchDrawDto> pickCard(@s(a = "user_id") Long userId, @s(a = "match_id") Long matchId, @a_2 PickCardRequest pickCardRequest);

    @o(a = "v2/users/{user_id}/games/{match_id}/guess")
    u<GuessResponseDto> guess(@s(a = "user_id") Long userId, @s(a = "match_id") Long matchId, @a_2 GuessRequest guessRequest);

    /**
     * userId is a primitive long here, so it can never be null.
     */
    @o(a = "v2/users/{user_id}/report-sketch")
    io.b.b_2 reportDrawingTurnBased(@s(a = "user_id") long userId, @a_2 ReportRequest reportRequest);

    /**
     * The gameId parameter fills {match_id}.
     */
    @o(a = "v2/users/{user_id}/games/{match_id}/skip")
    u<GameMatchPickDto> skip(@s(a = "user_id") Long userId, @s(a = "match_id") Long gameId, @a_2 SkipRequest skipRequest);

    /**
     * This path names {game_id} instead of {match_id}; userId is a primitive long.
     */
    @o(a = "v2/users/{user_id}/games/{game_id}/leave")
    io.b.b_2 removeGame(@s(a = "user_id") long userId, @s(a = "game_id") Long gameId);

    @o(a = "v2/users/{user_id}/games/{match_id}/draw")
    io.b.b_2 sendDrawing(@s(a = "user_id") Long userId, @s(a = "match_id") Long matchId, @a_2 DrawingDto drawingDto);

    @o(a = "v2/users/{user_id}/games/{match_id}/change-card")
    b_2<GameMatchPickDto> changeCard(@s(a = "user_id") Long userId, @s(a = "match_id") Long matchId, @a_2 ChangeCardRequest changeCardRequest);

    /**
     * collect, unlock and advance all take RewardContainerRequest; force-collect takes the valued
     * variant.
     */
    @p(a = "v2/users/{user_id}/collect-reward")
    u<ClaimRewardResponseDto> collectReward(
        @s(a = "user_id") Long userID,
        @a_2 RewardContainerRequest request);

    @p(a = "v2/users/{user_id}/force-collect-reward")
    u<ClaimRewardResponseDto> forceCollectReward(
            @s(a = "user_id") Long userID,
            @a_2 ValuedRewardContainerRequest request);

    @p(a = "v2/users/{user_id}/unlock-reward")
    u<UnlockChestResponse> unlockReward(
        @s(a = "user_id") Long userID,
        @a_2 RewardContainerRequest request);

    /**
     * Accelerating a chest uses the advance-reward path.
     */
    @p(a = "v2/users/{user_id}/advance-reward")
    u<ClaimRewardResponseDto> accelerateChest(
        @s(a = "user_id") Long userID,
        @a_2 RewardContainerRequest request);

    @f_2(a = "v2/users/{user_id}/games/{match_id}")
    u<GameMatchDto> getMatchInfo(@s(a = "user_id") Long userId, @s(a = "match_id") Long matchId, @t(a = "game_mode") String gameMode);

    /**
     * Same path as getDashboardFeed, differing only in return wrapper.
     */
    @f_2(a = "v2/users/{user_id}/dashboard")
    u<DashboardDto> getDashboard(@s(a = "user_id") Long userId);

    @f_2(a = "v2/users/{user_id}/dashboard")
    b_2<DashboardDto> getDashboardFeed(@s(a = "user_id") Long userId);

    @f_2(a = "v2/users/{user_id}/inventory")
    b_2<InventoryBoard> getInventory(@s(a = "user_id") Long userId);

    @f_2(a = "v2/users/{user_id}/tool-detail")
    u<InventoryToolDetailDto> getInventoryTool(@s(a = "user_id") Long userId, @t(a = "name") String toolName);

    @o(a = "v2/users/{user_id}/upgrade-tool")
    u<InventoryBoard> upgradeTool(@s(a = "user_id") Long userId, @a_2 UpgradeToolRequest upgradeToolRequest);

    /**
     * multiplier is an int, so it can never be null.
     */
    @o(a = "v2/users/{user_id}/reward") b_2<ClaimFreeRewardResponseDto> collectFreeReward(@s(a = "user_id") Long userId, @t(a = "multiplier") int multiplier);


    @o(a = "v2/users/{user_id}/claim-dashboard-free-coins")
    u<DashboardVideoRewardDto> collectDashboardVideoReward(@s(a = "user_id") Long userId);


    /**
     * The only call here with no user id in its path.
     */
    @o(a = "v2/restricted-user")
    u<m<LoginResponse>> createRestrictedUser(@a_2 LoginRequest loginRequest);

    @f_2(a = "v2/users/{user_id}/suggest-opponents")
    u<List<OpponentDto>> getSuggestedOpponents(@s(a = "user_id")Long userId, @t(a = "language")String language);

    /**
     * lastPage fills the "from" query value.
     */
    @f_2(a = "v2/users/{user_id}/search-opponents")
    u<OpponentsListDto> getFilteredOpponentList(@s(a = "user_id")Long myUserId, @t(a = "searching_value") String searchingValue, @t(a = "from") Integer lastPage);

    /**
     * Same path as getDrawing, differing only in return wrapper.
     */
    @f_2(a = "v2/users/{user_id}/sketches/{sketch_id}")
    u<DrawingDto> getRxDrawing(@s(a = "user_id") Long userID, @s(a = "sketch_id") Long drawingRn);

    @f_2(a = "v2/users/{user_id}/sketches/{sketch_id}")
    b_2<DrawingDto> getDrawing(@s(a = "user_id") Long userID, @s(a = "sketch_id") Long drawingRn);


    @f_2(a = "v2/users/{user_id}/amplitude/events")
    b_2<AmplitudeEventDto> getAmplitudeEvents(@s(a = "user_id") Long userId);
}
