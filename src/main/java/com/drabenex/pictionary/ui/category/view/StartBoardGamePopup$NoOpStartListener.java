/*
 * Start listener that does nothing; it is the popup's default until another is set.
 */
package com.drabenex.pictionary.ui.category.view;

public final class StartBoardGamePopup$NoOpStartListener implements StartBoardGamePopup.StartListener {
    StartBoardGamePopup$NoOpStartListener() {
    }

    @Override
    public void onStart() {
    }
}
