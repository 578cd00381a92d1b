package com.drabenex.gamescommon;

/**
 * A player as the game screens show one: id, name and picture.
 */
public interface UserInfo extends BasicUser {
}
