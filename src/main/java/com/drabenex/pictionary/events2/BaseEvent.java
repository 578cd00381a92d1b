/*
 * Empty event; the protected constructor limits creation to this package and its subclasses.
 */
package com.drabenex.pictionary.events2;

public class BaseEvent
{
    protected BaseEvent() {
    }
}
