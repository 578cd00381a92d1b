/*
 * Immutable model for one dashboard match, with checks that classify it by game mode and by
 * match-view state. The checks compare case-insensitively, and a null mode or state fails every
 * equality test.
 */
package com.drabenex.pictionary.activematches;

import com.drabenex.pictionary.data.opponent.OpponentDto;

public final class MatchItem {
    private final long matchId;
    private final String languageCode;
    private final String gameMode;
    private final int score;
    private final String matchView;
    private final OpponentDto opponent;
    private final int timeLeft;

    public final long getMatchId() {
        return this.matchId;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getGameMode() {
        return this.gameMode;
    }

    public final int getScore() {
        return this.score;
    }

    public final String getMatchView() {
        return this.matchView;
    }

    public final OpponentDto getOpponent() {
        return this.opponent;
    }

    public final int getTimeLeft() {
        return this.timeLeft;
    }

    /**
     * DashboardViewHolder shows matches for which this is true without a named opponent.
     */
    public final boolean isRandomOrQuickPlay() {
        return "RANDOM".equalsIgnoreCase(this.gameMode) || "QUICK_PLAY".equalsIgnoreCase(this.gameMode);
    }

    /**
     * A null game mode counts as not quick play.
     */
    public final boolean isNotQuickPlay() {
        return !"QUICK_PLAY".equalsIgnoreCase(this.gameMode);
    }

    public final boolean isPlayable() {
        // True for the three states that DashboardViewHolder labels as the player's turn: starting
        // a round, drawing or guessing.
        return "CAN_DRAW".equalsIgnoreCase(this.matchView) || "CAN_GUESS".equalsIgnoreCase(this.matchView) || "CAN_START_ROUND".equalsIgnoreCase(this.matchView);
    }

    public MatchItem(long matchId, String languageCode, String gameMode, int score, String matchView, OpponentDto opponent, int timeLeft) {
        this.matchId = matchId;
        this.languageCode = languageCode;
        this.gameMode = gameMode;
        this.score = score;
        this.matchView = matchView;
        this.opponent = opponent;
        this.timeLeft = timeLeft;
    }
}
