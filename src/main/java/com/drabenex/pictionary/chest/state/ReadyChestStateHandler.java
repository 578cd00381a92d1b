/*
 * Ready-chest display: showInitial calls notifyWatchAd; showFinal switches the view to its
 * countdown state, then starts the countdown.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.view.ChestFreeView;

public class ReadyChestStateHandler implements ChestFreeStateHandler {

    @Override
    public void showInitial(ChestFreeView view) {
        view.notifyWatchAd();
    }

    @Override
    public void showFinal(ChestFreeView view) {
        view.showCountDownState();
        view.startCountDown();
    }
}
