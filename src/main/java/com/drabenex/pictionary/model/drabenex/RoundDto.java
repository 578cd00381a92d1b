/*
 * Gson model of one round in a match: the sketch, the card, the round state string, the guesser id
 * and round number, and the guesser and picturist players. It is Serializable so a round can be
 * passed whole, and its getters wrap the two players in Optionals.
 */
package com.drabenex.pictionary.model.drabenex;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess,UnusedDeclaration")
public class RoundDto implements Serializable {

    @SerializedName("sketch")
    private DrawingDto sketch;
    @SerializedName("card")
    private CardDto card;
    @SerializedName("round_state")
    private String roundState;

    @SerializedName("guesser_id")
    private long guesserId;

    @SerializedName("round_number")
    private int roundNumber;

    @SerializedName("guesser")
    private OpponentDto guesser;

    @SerializedName("picturist")
    private OpponentDto picturist;

    /**
     * Kept as a raw string; no mapping to a fixed set of states happens here.
     */
    public String getRoundState() {
        return roundState;
    }

    public CardDto getCard() {
        return card;
    }

    /**
     * A missing key leaves 0, since the field is a primitive long.
     */
    public long getGuesserId() {
        return guesserId;
    }

    public DrawingDto getSketch() {
        return sketch;
    }

    /**
     * The guesser and picturist fields are null when their keys are missing, and they are passed
     * to Optional.b as they are.
     */
    public Optional<OpponentDto> getGuesser() {
        return Optional.ofNullable(guesser);
    }

    public Optional<OpponentDto> getPicturist() {
        return Optional.ofNullable(picturist);
    }

}
