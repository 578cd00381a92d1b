/*
 * Fields shared by every match DTO: match id, language, game mode, score, match view and the
 * player's funds, all filled by Gson. Mode and view strings are compared case-insensitively, so
 * "random" and "RANDOM" behave alike. Coin and gem counts come from playerFunds, by turning each
 * PriceDto into a Capital and matching its currency by name. equals and hashCode cover only these
 * base fields, so subclass fields never affect equality.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.annimon.stream.Stream;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.data.price.PriceDto;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.capital.Capital;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Deprecated
public abstract class GenericMatchDto implements Serializable {

    @SerializedName("match_id")
    private Long matchId;

    @SerializedName("language_code")
    private String languageCode;

    @SerializedName("game_mode")
    private String gameMode;

    @SerializedName("player_funds")
    private List<PriceDto> playerFunds;

    @SerializedName("score")
    private int score;

    @SerializedName("match_view")
    protected String matchView;

    public Long getMatchId() {
        return matchId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getGameMode() {
        return gameMode;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMatchView() {
        return matchView;
    }

    public boolean userShouldGuess() {
        return "CAN_GUESS".equalsIgnoreCase(getMatchView());
    }

    public int getPlayerCoins() {
        return getCurrency(Currency.COINS);
    }

    public int getPlayerGems() {
        return getCurrency(Currency.GEMS);
    }

    // Amount of the first fund in the given currency, or 0 when the player has none.
    private int getCurrency(Currency currency) {
        // A null playerFunds gives an empty stream and 0. With funds [GEMS 5, COINS 120, COINS
        // 30], getPlayerCoins returns 120, since only the first match counts.
        int amount = Stream.ofNullable(playerFunds)
                .map((Function<PriceDto, Capital>) PriceDto::toModel)
                .filter((Predicate<Capital>) capital -> Currency.valueOf(capital.getCurrency().getName()) == currency)
                .findFirst()
                .map((Function<Capital, Integer>) Capital::getAmount)
                .orElse(0);
        return amount;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GenericMatchDto)) {
            return false;
        }

        GenericMatchDto compareTo = (GenericMatchDto) o;

        // Identical references are equal through Object.equals. Otherwise matchId, gameMode,
        // languageCode, score and matchView must all match.
        return super.equals(o) || matchId.equals(compareTo.matchId)
                && gameMode.equals(compareTo.gameMode)
                && languageCode.equals(compareTo.languageCode)
                && score == compareTo.score
                && matchView.equals(compareTo.matchView);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with factor 31, with each null field counting as 0.
        int result = matchId != null ? matchId.hashCode() : 0;
        result = 31 * result + (gameMode != null ? gameMode.hashCode() : 0);
        result = 31 * result + (languageCode != null ? languageCode.hashCode() : 0);
        result = 31 * result + score;
        result = 31 * result + (matchView != null ? matchView.hashCode() : 0);
        return result;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isAnyRandom() {
        // A null game mode gives false, since equalsIgnoreCase(null) returns false.
        return "RANDOM".equalsIgnoreCase(getGameMode()) || isQuickPlay();
    }

    public boolean isQuickPlay() {
        return "QUICK_PLAY".equalsIgnoreCase(getGameMode());
    }

}
