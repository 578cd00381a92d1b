/*
 * Receives opponent score updates and step/option action events.
 */
package com.drabenex.pictionary.match.turn;

public interface OpponentEventsListener {
    void onOpponentEvent(int currentScore);

    void onOpponentAction(int step, int option);
}
