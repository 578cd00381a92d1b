package com.drabenex.pictionary.ui.turnbased.guess;

/**
 * Used to know when prizes animations start and end
 */
public interface PrizeAnimationCallback {
    /**
     * Position is the adapter position of the prize being animated.
     */
    void onPrizeAnimationStart(int position);
    void onPrizeAnimationEnd(int position);
}
