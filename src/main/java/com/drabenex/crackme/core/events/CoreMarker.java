/*
 * Empty marker interface; it declares no methods of its own.
 */
package com.drabenex.crackme.core.events;

public interface CoreMarker {
}
