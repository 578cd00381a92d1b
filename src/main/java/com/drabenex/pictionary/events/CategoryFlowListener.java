/*
 * Callback contract for dismissing the flow, buying a category and starting a board game. The last
 * two calls receive their event objects.
 */
package com.drabenex.pictionary.events;

public interface CategoryFlowListener {

    void onDismiss();

    void onBuyCategory(BuyCategoryEvent event);

    void onStartBoardGame(StartBoardGameEvent event);

}
