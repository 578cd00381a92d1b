/*
 * Holds one round as Gson reads it, with the card, the guessing opponent, the sketch and a raw
 * round_state string. The class is Serializable. The guesser is returned wrapped in an Optional
 * because it may be absent, while getWord and getSketchId read through card and sketch directly
 * and need them to be present.
 */
package com.drabenex.pictionary.data.round;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoundDto2 implements Serializable {

    @SerializedName("card")
    private CardDto card;

    @SerializedName("guesser")
    private OpponentDto guesser;

    @SerializedName("sketch")
    private DrawingDto sketch;

    @SerializedName("round_state")
    private String roundState;

    public String getRoundState() {
        return roundState;
    }

    public String getWord() {
        return card.getWordToDraw();
    }

    public Optional<OpponentDto> getGuesser() {
        // ofNullable gives an empty Optional when the JSON has no guesser, so callers never get a
        // null here.
        return Optional.ofNullable(guesser);
    }

    public Long getSketchId() {
        return sketch.getId();
    }
}
