package com.drabenex.pictionary.fragment.guessing;

/**
 * A guessing screen that replays drawings as they arrive.
 */
public interface GuessingView {

    /**
     * Creates the canvases the strokes are drawn on; runs before the screen's views are set up.
     */
    void onStrokeStarted();

    boolean hideKeyboard();
}
