/*
 * Locked-chest display: showInitial calls notifyOpen on the view, and showFinal switches it to the
 * open state.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.view.ChestFreeView;

public class LockedChestStateHandler implements ChestFreeStateHandler {

    @Override
    public void showInitial(ChestFreeView view) {
        view.notifyOpen();
    }

    @Override
    public void showFinal(ChestFreeView view) {
        view.showOpenState();
    }

}
