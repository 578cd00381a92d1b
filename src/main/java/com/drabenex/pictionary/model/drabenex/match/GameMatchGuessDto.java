/*
 * Match state for the guessing turn: the term, the sketch, the hint price, the card category, the
 * characters and the previous round's result. The previous round is shown once: hasPreviousRound
 * reports it, and consumePreviousRoundInfo clears it. Getters that read previousRound or sketch
 * directly need those fields non-null. Only the guesser lookup checks for a missing previous
 * round.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.round.RoundDto2;
import com.drabenex.pictionary.model.drabenex.HintPrice;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameMatchGuessDto extends GameMatchDto implements Serializable {

    /**
     * Filled from the "validation_token_term" key, not a key matching the field name.
     */
    @SerializedName("validation_token_term")
    private String wordsToGuess;
    @SerializedName("sketch")
    private DrawingDto sketch;
    @SerializedName("hint_price")
    private HintPrice hintPrice;
    @SerializedName("card_category")
    private String cardCategory;
    @SerializedName("characters")
    private List<String> characters;
    @SerializedName("previous_round")
    private RoundDto2 previousRound;

    public GameMatchGuessDto() {
    }

    public String getWordsToGuess() {
        return wordsToGuess;
    }

    public void setWordsToGuess(String wordsToGuess) {
        this.wordsToGuess = wordsToGuess;
    }

    public DrawingDto getSketch() {
        return sketch;
    }

    public void setSketch(DrawingDto sketch) {
        this.sketch = sketch;
    }

    public HintPrice getHintPrice() {
        return hintPrice;
    }

    public void setHintPrice(HintPrice hintPrice) {
        this.hintPrice = hintPrice;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public RoundDto2 getPreviousRound() {
        return previousRound;
    }

    public void setPreviousRound(RoundDto2 previousRound) {
        this.previousRound = previousRound;
    }

    public boolean hasPreviousRound() {
        return previousRound != null;
    }

    public void consumePreviousRoundInfo() {
        // After this, hasPreviousRound returns false and the getters that read previousRound
        // directly can no longer be used.
        previousRound = null;
    }

    public PlayerPopulable getPreviousRoundGuesser() {
        // Falls back to the opponent when there is no previous round or the round has no guesser.
        return isPreviousRoundWithGuesser() ? getPreviousRound().getGuesser().get() : getRetroCompatibleGuesser();
    }

    private boolean isPreviousRoundWithGuesser() {
        return getPreviousRound() != null && getPreviousRound().getGuesser().isPresent();
    }

    private PlayerPopulable getRetroCompatibleGuesser() {
        return getOpponent();
    }

    public List<String> getCharacters() {
        return characters;
    }

    public boolean wasPreviousRoundGuessed() {
        // Case-insensitive, so "guessed" also counts. previousRound must be non-null.
        return "GUESSED".equalsIgnoreCase(previousRound.getRoundState());
    }

    public Long getSketchId() {
        // sketch must be non-null.
        return sketch.getId();
    }

    public String getPreviousRoundWord() {
        return previousRound.getWord();
    }

    public Long getPreviousRoundSketchId() {
        return previousRound.getSketchId();
    }

    public void setCharacters(List<String> characters) {
        this.characters = characters;
    }
}
