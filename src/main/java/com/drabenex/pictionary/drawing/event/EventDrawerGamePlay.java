/*
 * Value object carrying an opponent id, a match id and a game mode, with equals, hashCode and
 * toString defined over all three. EventDrawerListener receives it in onSelected.
 */
package com.drabenex.pictionary.drawing.event;

import kotlin.jvm.internal.Intrinsics;

public final class EventDrawerGamePlay {
    private final String gameMode;
    private final long matchId;
    private final long opponentId;

    /**
     * Parameters come in the order opponentId, matchId, gameMode, which differs from the field
     * declaration order.
     */
    public EventDrawerGamePlay(long opponentId, long matchId, String gameMode) {
        Intrinsics.checkParameterIsNotNull(gameMode, "gameMode");
        this.opponentId = opponentId;
        this.matchId = matchId;
        this.gameMode = gameMode;
    }

    public final long getOpponentId() {
        return this.opponentId;
    }

    public final long getMatchId() {
        return this.matchId;
    }

    public final String getGameMode() {
        return this.gameMode;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be an
        // EventDrawerGamePlay with both ids equal and a gameMode equal under Intrinsics.areEqual,
        // which also treats two nulls as equal.
        if(this != other) {
            if(other instanceof EventDrawerGamePlay) {
                if((this.opponentId == ((EventDrawerGamePlay)other).opponentId) && (this.matchId == ((EventDrawerGamePlay)other).matchId) && Intrinsics.areEqual(this.gameMode, ((EventDrawerGamePlay)other).gameMode)) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high 32 bits into its low 32, as
        // Long.hashCode does. For example, opponentId 1 and matchId 2 give (1*31+2)*31 = 1023, and
        // the mode's hash is then added.
        int result = (((int)(this.opponentId ^ this.opponentId >>> 32)) * 31 + ((int)(this.matchId ^ this.matchId >>> 32))) * 31;
        String mode = this.gameMode;
        // The null branch can't be reached through the constructor, which rejects a null gameMode.
        int modeHash = mode != null ? mode.hashCode() : 0;
        return result + modeHash;
    }

    @Override
    public String toString() {
        return "EventDrawerGamePlay(opponentId=" + this.opponentId + ", matchId=" + this.matchId + ", gameMode=" + this.gameMode + ")";
    }
}
