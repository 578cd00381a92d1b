package com.drabenex.pictionary.events2;

/**
 * Posted when a dashboard dialog closes; it carries no data.
 */
public class DialogDismissedEvent {
}
