package com.drabenex.pictionary.events;

/**
 * Posted when the limited-time offer popup closes; it carries no data.
 */
public class LimitedTimeOfferDismissedEvent {
}
