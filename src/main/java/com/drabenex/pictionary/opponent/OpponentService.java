package com.drabenex.pictionary.opponent;

/**
 * The screen that asked for an opponent list (the friend search presenter hands itself in); the
 * remote opponents repository only keeps it.
 */
public interface OpponentService {
}
