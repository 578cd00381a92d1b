package com.drabenex.pictionary.events2;

/**
 * Posted when the chests board closes; it carries no data.
 */
public class ChestsBoardDismissedEvent {
}
