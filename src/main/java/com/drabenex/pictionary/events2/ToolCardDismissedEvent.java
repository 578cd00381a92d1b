package com.drabenex.pictionary.events2;

/**
 * Posted when a tool detail card closes; it carries no data.
 */
public class ToolCardDismissedEvent {
}
