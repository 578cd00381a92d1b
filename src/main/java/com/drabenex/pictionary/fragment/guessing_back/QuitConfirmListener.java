/*
 * Called when the player presses OK in the quit dialog.
 */
package com.drabenex.pictionary.fragment.guessing_back;

public interface QuitConfirmListener {
    void onConfirm();
}
