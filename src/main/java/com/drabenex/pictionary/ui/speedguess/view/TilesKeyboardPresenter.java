/*
 * Actions the tiles keyboard view forwards to its presenter on input.
 */
package com.drabenex.pictionary.ui.speedguess.view;

public interface TilesKeyboardPresenter {

    void onResetRequested();

    void onTileClicked(int row, int column);

    void clearGuess();

    void onDeleteClicked();
}
