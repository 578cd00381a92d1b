/*
 * Chooses which ResultActions implementation the guessing flow uses, based on whether the stored
 * session reports a guest.
 */
package com.drabenex.pictionary.fragment.guessing.result;

import com.drabenex.pictionary.callback2.CallbackHolder;
import com.drabenex.pictionary.storage.WalletFacade;

public class ResultActionsFactory extends CallbackHolder<ResultActions> {

    /**
     * This is read again on every createActions call, so a change in guest status shows up in the
     * next instance created.
     */
    private WalletFacade settings;

    public ResultActionsFactory(WalletFacade settings) {
        this.settings = settings;
    }

    /**
     * Guests get WinResultActions and all others get LoseResultActions. Each call
     * returns a new instance.
     */
    public ResultActions createActions() {
        ResultActions resultActions;
        if(settings.isGuest()) {
            resultActions = new WinResultActions();
        } else {
            resultActions = new LoseResultActions();
        }

        return resultActions;
    }
}
