/*
 * Storage contract that replaces and returns the current list of game events.
 */
package com.drabenex.pictionary.levelup;

import java.util.List;

public interface GameEventRepository {

    void setEvents(List<? extends GameEvent> list);

    List<GameEvent> getEvents();
}
