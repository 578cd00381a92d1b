package com.drabenex.pictionary.model.drabenex.match;

import com.c.a.f_2;
import com.drabenex.pictionary.data.opponent.OpponentDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.UnknownPlayer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared match fields for DTOs that carry an opponent.
 */
public abstract class GameMatchDto extends GenericMatchDto implements Serializable {

    @SerializedName("current_round")
    private int currentRound;

    @SerializedName("opponent")
    private OpponentDto opponent;

    public PlayerPopulable getOpponent() {
        // The opponent must be set: isRandomOpponent reads its id. An UNKNOWN_ID opponent is
        // replaced by a new UnknownPlayer on every call.
        if (isRandomOpponent()) {
            return new UnknownPlayer();
        } else {
            return opponent;
        }
    }

    public f_2<OpponentDto> getOpponentAsDto() {
        if (!isRandomOpponent()) {
            return f_2.b(opponent);
        } else {
            return f_2.a();
        }
    }

    /**
     * For a random opponent this is the UnknownPlayer's id, not the DTO's.
     */
    public long getOpponentId() {
        return getOpponent().getId();
    }

    private boolean isRandomOpponent() {
        // Calling equals on the constant tolerates a null id, but not a null opponent.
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
