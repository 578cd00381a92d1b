/*
 * Base for the match DTOs of an active game, adding the current round and the opponent to the
 * shared match fields. A random opponent is marked by an id equal to UnknownPlayer.UNKNOWN_ID and
 * is shown as a fresh UnknownPlayer. opponent must be set before any opponent getter runs, because
 * isRandomOpponent reads its id.
 */
package com.drabenex.pictionary.model.drabenex.match;

import com.annimon.stream.Optional;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.UnknownPlayer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class GameMatchDto extends GenericMatchDto implements Serializable {

    @SerializedName("current_round")
    private int currentRound;

    @SerializedName("opponent")
    private OpponentDto opponent;

    public PlayerPopulable getOpponent() {
        if (isRandomOpponent()) {
            return new UnknownPlayer();
        } else {
            return opponent;
        }
    }

    public Optional<OpponentDto> getOpponentAsDto() {
        if (!isRandomOpponent()) {
            return Optional.ofNullable(opponent);
        } else {
            // A random opponent has no DTO to expose.
            return Optional.empty();
        }
    }

    public long getOpponentId() {
        // For a random opponent this is the UnknownPlayer's id, not the stored one.
        return getOpponent().getId();
    }

    private boolean isRandomOpponent() {
        return UnknownPlayer.UNKNOWN_ID.equals(opponent.getId());
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public void setOpponent(OpponentDto opponent) {
        this.opponent = opponent;
    }

    public void setCurrentRound(int currentRound) {
        this.currentRound = currentRound;
    }
}
