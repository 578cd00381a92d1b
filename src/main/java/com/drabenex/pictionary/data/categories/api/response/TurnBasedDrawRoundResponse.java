/*
 * Carries what the server returns when a turn-based drawing round starts. This covers the card,
 * opponent, language code, game mode, match id, score, current round, video-reward settings, tool
 * board and global tools. Gson maps each field from its snake_case key, and every field, including
 * the boxed numbers, stays null if its key is missing. Language code, game mode, match id and
 * score have no getter, so callers see them only through toString. Equality and hashing cover all
 * ten fields in declaration order.
 */
package com.drabenex.pictionary.data.categories.api.response;

import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.response.ToolBoardResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TurnBasedDrawRoundResponse {
    @SerializedName("card")
    private final CardResponse card;
    @SerializedName("opponent")
    private final OpponentDto opponent;
    @SerializedName("language_code")
    private final String languageCode;
    @SerializedName("game_mode")
    private final String gameMode;
    /**
     * Match id, score and current round use boxed types, so a missing key gives null, which can be
     * told apart from zero.
     */
    @SerializedName("match_id")
    private final Long matchId;
    @SerializedName("score")
    private final Long score;
    @SerializedName("current_round")
    private final Integer currentRound;
    @SerializedName("video_reward_configuration")
    private final VideoRewardConfigurationResponse videoRewardConfiguration;
    @SerializedName("tool_board")
    private final ToolBoardResponse toolBoard;
    @SerializedName("global_tools")
    private final GlobalToolsResponse globalTools;

    public TurnBasedDrawRoundResponse(CardResponse card, OpponentDto opponent, String languageCode, String gameMode, Long matchId, Long score, Integer currentRound, VideoRewardConfigurationResponse videoRewardConfiguration, ToolBoardResponse toolBoard, GlobalToolsResponse globalTools) {
        this.card = card;
        this.opponent = opponent;
        this.languageCode = languageCode;
        this.gameMode = gameMode;
        this.matchId = matchId;
        this.score = score;
        this.currentRound = currentRound;
        this.videoRewardConfiguration = videoRewardConfiguration;
        this.toolBoard = toolBoard;
        this.globalTools = globalTools;
    }

    // Each set bit in defaultsMask replaces the matching argument with null.
    public TurnBasedDrawRoundResponse(CardResponse card, OpponentDto opponent, String languageCode, String gameMode, Long matchId, Long score, Integer currentRound, VideoRewardConfigurationResponse videoRewardConfiguration, ToolBoardResponse toolBoard, GlobalToolsResponse globalTools, int defaultsMask, DefaultConstructorMarker marker) {
        // The bit positions follow parameter order: 1 for card, 2 for opponent, 4 for language
        // code, 8 for game mode, 0x10 for match id, and so on up to 0x200 for global tools.
        this((defaultsMask & 1) != 0 ? null : card, (defaultsMask & 2) != 0 ? null : opponent,
                (defaultsMask & 4) != 0 ? null : languageCode, (defaultsMask & 8) != 0 ? null : gameMode,
                (defaultsMask & 0x10) != 0 ? null : matchId, (defaultsMask & 0x20) != 0 ? null : score,
                (defaultsMask & 0x40) != 0 ? null : currentRound,
                (defaultsMask & 0x80) != 0 ? null : videoRewardConfiguration,
                (defaultsMask & 0x100) != 0 ? null : toolBoard, (defaultsMask & 0x200) != 0 ? null : globalTools);
    }

    public final CardResponse getCard() {
        return this.card;
    }

    public final OpponentDto getOpponent() {
        return this.opponent;
    }

    /**
     * This returns null when current_round was absent, so unboxing it to int without a check
     * throws NullPointerException.
     */
    public final Integer getCurrentRound() {
        return this.currentRound;
    }

    public final VideoRewardConfigurationResponse getVideoRewardConfiguration() {
        return this.videoRewardConfiguration;
    }

    public final ToolBoardResponse getToolBoard() {
        return this.toolBoard;
    }

    public final GlobalToolsResponse getGlobalTools() {
        return this.globalTools;
    }

    public TurnBasedDrawRoundResponse() {
        // 1023 is 0x3FF, which sets the ten low bits, one per field, so every argument is replaced
        // with null.
        this((CardResponse)null, (OpponentDto)null, (String)null, (String)null, (Long)null, (Long)null, (Integer)null, (VideoRewardConfigurationResponse)null, (ToolBoardResponse)null, (GlobalToolsResponse)null, 1023, (DefaultConstructorMarker)null);
    }

    @Override
    public String toString() {
        // Several labels differ from the field names: opponentDto,
        // videoRewardConfigurationResponse, toolBoardResponse and globalToolsResponse. Anything
        // that parses this text must match these labels.
        return "TurnBasedDrawRoundResponse(card=" + this.card + ", opponentDto=" + this.opponent + ", languageCode=" + this.languageCode + ", gameMode=" + this.gameMode + ", matchId=" + this.matchId + ", score=" + this.score + ", currentRound=" + this.currentRound + ", videoRewardConfigurationResponse=" + this.videoRewardConfiguration + ", toolBoardResponse=" + this.toolBoard + ", globalToolsResponse=" + this.globalTools + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TurnBasedDrawRoundResponse) {
                TurnBasedDrawRoundResponse response = (TurnBasedDrawRoundResponse)other;
                // All ten fields are compared in declaration order, and the check stops at the
                // first mismatch. Intrinsics.areEqual treats two nulls as equal and otherwise
                // calls equals on the left value, so the Long and Integer fields compare by value,
                // not by box identity.
                if (Intrinsics.areEqual(this.card, response.card) && Intrinsics.areEqual(this.opponent, response.opponent) && Intrinsics.areEqual(this.languageCode, response.languageCode) && Intrinsics.areEqual(this.gameMode, response.gameMode) && Intrinsics.areEqual(this.matchId, response.matchId) && Intrinsics.areEqual(this.score, response.score) && Intrinsics.areEqual(this.currentRound, response.currentRound) && Intrinsics.areEqual(this.videoRewardConfiguration, response.videoRewardConfiguration) && Intrinsics.areEqual(this.toolBoard, response.toolBoard) && Intrinsics.areEqual(this.globalTools, response.globalTools)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        CardResponse card = this.card;
        // This is a chain over all ten fields using a multiplier of 31, and each null contributes
        // 0. If only card is set and hashes to 1, the result is 1 multiplied by 31 nine times.
        // That exceeds the int range, so the value wraps around silently.
        int result = (card != null ? card.hashCode() : 0) * 31;
        OpponentDto opponent = this.opponent;
        result = (result + (opponent != null ? opponent.hashCode() : 0)) * 31;
        String text = this.languageCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.gameMode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Long number = this.matchId;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.score;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        Integer currentRound = this.currentRound;
        result = (result + (currentRound != null ? currentRound.hashCode() : 0)) * 31;
        VideoRewardConfigurationResponse videoRewardConfiguration = this.videoRewardConfiguration;
        result = (result + (videoRewardConfiguration != null ? videoRewardConfiguration.hashCode() : 0)) * 31;
        ToolBoardResponse toolBoard = this.toolBoard;
        result = (result + (toolBoard != null ? toolBoard.hashCode() : 0)) * 31;
        GlobalToolsResponse globalTools = this.globalTools;
        return result + (globalTools != null ? globalTools.hashCode() : 0);
    }
}
