package com.drabenex.gamescommon;

/**
 * One of the two players of a match, as the match screens show them.
 */
public interface Player extends UserInfo {
}
