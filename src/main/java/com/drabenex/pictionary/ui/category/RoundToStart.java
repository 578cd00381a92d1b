package com.drabenex.pictionary.ui.category;

import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.gamemode.MatchType;

/**
 * The turn-based match whose round the category screen starts: its id, language, opponent and
 * match type, taken from the match pick.
 */
public final class RoundToStart {

    private final long matchId;
    private final String languageCode;
    private final PlayerPopulable opponent;
    private final MatchType matchType;

    public RoundToStart(long matchId, String languageCode, PlayerPopulable opponent, MatchType matchType) {
        this.matchId = matchId;
        this.languageCode = languageCode;
        this.opponent = opponent;
        this.matchType = matchType;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public PlayerPopulable getOpponent() {
        return opponent;
    }

    public MatchType getMatchType() {
        return matchType;
    }
}
