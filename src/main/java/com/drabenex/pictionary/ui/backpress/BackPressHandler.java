/*
 * Deprecated contract for a component asked to handle a back press, reporting a boolean.
 */
package com.drabenex.pictionary.ui.backpress;

@Deprecated
public interface BackPressHandler {

    boolean handleBackPressed();

}
