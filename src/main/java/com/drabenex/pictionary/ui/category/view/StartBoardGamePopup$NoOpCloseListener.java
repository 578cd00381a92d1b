/*
 * Close listener that does nothing; it is the popup's default until another is set.
 */
package com.drabenex.pictionary.ui.category.view;

public final class StartBoardGamePopup$NoOpCloseListener implements StartBoardGamePopup.CloseListener {
    StartBoardGamePopup$NoOpCloseListener() {
    }

    @Override
    public void onClose() {
    }
}
