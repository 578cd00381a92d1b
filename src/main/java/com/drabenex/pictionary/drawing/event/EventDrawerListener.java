/*
 * Callback for either cancelling or selecting a game play event.
 */
package com.drabenex.pictionary.drawing.event;

public interface EventDrawerListener {
    void onCancel();

    void onSelected(EventDrawerGamePlay gamePlay);
}
