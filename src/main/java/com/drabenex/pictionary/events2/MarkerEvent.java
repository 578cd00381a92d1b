/*
 * Final event with no fields, so receiving its type is the whole message.
 */
package com.drabenex.pictionary.events2;

public final class MarkerEvent
{
}
