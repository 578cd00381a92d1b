/*
 * Strategy that drives a ChestFreeView through an initial and a final display.
 */
package com.drabenex.pictionary.chest.state;

import com.drabenex.pictionary.view.ChestFreeView;

public interface ChestFreeStateHandler {

    void showInitial(ChestFreeView view);
    void showFinal(ChestFreeView view);


}
