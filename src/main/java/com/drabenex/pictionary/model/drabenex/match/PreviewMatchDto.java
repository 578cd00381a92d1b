/*
 * Summary of one match for the match list: opponent, language, mode, score, view, highest round
 * and remaining play time. It maps the view and the language code to Android string resources for
 * display, and converts itself into a MatchItem. A random opponent, marked by
 * UnknownPlayer.UNKNOWN_ID, is shown as a fresh UnknownPlayer. opponent must be set before that
 * check runs.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activematches.MatchItem;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.UnknownPlayer;
import com.drabenex.pictionary.utils.ResourceUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreviewMatchDto implements Serializable {

    private static final String LANGUAGE_STRING_FORMAT_IDENTIFIER = "language_%s";

    @SerializedName("max_round_reached")
    private String maxRoundReached;

    @SerializedName("match_id")
    private Long matchId;

    @SerializedName("opponent")
    private OpponentDto opponent;

    @SerializedName("language_code")
    private String languageCode;

    @SerializedName("score")
    private int score;

    @SerializedName("game_mode")
    private String gameMode;

    @SerializedName("match_view")
    private String matchView;

    @SerializedName("available_time_to_play")
    private int availableTimeToPlay;

    public PreviewMatchDto() {
    }

    public PlayerPopulable getOpponent() {
        if (UnknownPlayer.UNKNOWN_ID.equals(opponent.getId())) {
            return new UnknownPlayer();
        } else {
            return opponent;
        }
    }

    public void setOpponent(OpponentDto opponent) {
        this.opponent = opponent;
    }

    public int getAvailableTimeToPlay() {
        return availableTimeToPlay;
    }

    public long getOpponentId() {
        return getOpponent().getId();
    }

    public int getStatusTextRes() {
        // Matching here is case-sensitive, unlike userShouldGuess. matchView must be non-null,
        // since a switch on a null String throws NullPointerException. Any view other than the
        // three listed shows the opponent's turn.
        switch (matchView) {
            case "CAN_GUESS":
                return R.string.your_turn_guess;
            case "CAN_DRAW":
            case "CAN_START_ROUND":
                return R.string.your_turn_draw;
            default:
                return R.string.their_move;
        }

    }

    public String getMatchView() {
        return matchView;
    }

    public int getLanguageTextRes() {
        // "pt-BR" becomes "pt_BR" and is looked up with the "language_%s" pattern. A result of 0
        // counts as no match, and English is shown instead.
        int resId = ResourceUtils.getStringId(LANGUAGE_STRING_FORMAT_IDENTIFIER, getLanguageCode().replace("-", "_"));

        if (resId == 0) {
            resId = R.string.language_en;
        }

        return resId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public boolean isAnyRandom() {
        return "RANDOM".equalsIgnoreCase(getGameMode()) || isQuickPlay();
    }

    public boolean isQuickPlay() {
        return "QUICK_PLAY".equalsIgnoreCase(getGameMode());
    }

    public int getScore() {
        return score;
    }

    public String getGameMode() {
        return gameMode;
    }

    public Long getMatchId() {
        return matchId;
    }

    public MatchItem toModel() {
        // Passes the stored opponent, so the UnknownPlayer substitution done by getOpponent does
        // not apply here.
        return new MatchItem(matchId, languageCode, gameMode, score, matchView, opponent, availableTimeToPlay);
    }
}
