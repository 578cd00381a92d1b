/*
 * Picks the drawing state from the wallet facade: guest users get EnabledDrawingState, all others
 * DisabledDrawingState, and each createState call builds a new instance.
 */
package com.drabenex.pictionary.fragment.drawing.state;

import com.drabenex.pictionary.callback2.CallbackHolder;
import com.drabenex.pictionary.storage.WalletFacade;

public class DrawingStateProvider extends CallbackHolder<DrawingState> {

    private WalletFacade config;

    public DrawingStateProvider(WalletFacade config) {
        this.config = config;
    }

    public DrawingState createState() {
        if (config.isGuest()) {
            return new EnabledDrawingState();
        } else {
            return new DisabledDrawingState();
        }
    }
}
