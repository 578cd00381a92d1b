/*
 * Lifecycle entry points for a turn: binding a display, then resume, pause, foreground and
 * background.
 */
package com.drabenex.pictionary.match.turn;

public interface TurnView {
    void bind(PlayerEvents events);

    void onResume();

    void onForeground();

    void onBackground();

    void onPause();
}
