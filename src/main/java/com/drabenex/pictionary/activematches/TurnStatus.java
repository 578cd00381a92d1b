/*
 * The three sections of the dashboard list, in the order MatchesRepository builds them.
 */
package com.drabenex.pictionary.activematches;

public enum TurnStatus {
    MY_TURN,
    THEIR_TURN,
    ENDED;

    private TurnStatus() {
    }
}
