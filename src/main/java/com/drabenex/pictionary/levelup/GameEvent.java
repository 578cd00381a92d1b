/*
 * Kinds of game event; LevelUp, the only constant, is what LevelUpTracker looks for.
 */
package com.drabenex.pictionary.levelup;

public enum GameEvent {
    LevelUp
}
