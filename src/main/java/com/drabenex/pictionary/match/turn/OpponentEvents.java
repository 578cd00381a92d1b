/*
 * An opponent event stream that can be started, stopped, paused and resumed, with listener
 * registration.
 */
package com.drabenex.pictionary.match.turn;

public interface OpponentEvents {
    void startListening();

    void stopListening();

    void addListener(OpponentEventsListener listener);

    void removeListener(OpponentEventsListener listener);

    void clearListeners();

    void pauseUpdates();

    void resumeUpdates();
}
