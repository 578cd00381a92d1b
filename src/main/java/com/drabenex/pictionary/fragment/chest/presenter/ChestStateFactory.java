/*
 * Picks a chest state from the wallet's guest flag at each createState call, so a change in guest
 * status shows up on the next call. Callback holding is inherited from CallbackHolder.
 */
package com.drabenex.pictionary.fragment.chest.presenter;

import com.drabenex.pictionary.callback2.CallbackHolder;
import com.drabenex.pictionary.storage.WalletFacade;

public class ChestStateFactory extends CallbackHolder<ChestState> {

    private WalletFacade userManager;

    public ChestStateFactory(WalletFacade userManager) {
        this.userManager = userManager;
    }

    /**
     * Guests get ActiveChestState, others InactiveChestState; each call returns a new
     * instance.
     */
    public ChestState createState() {
        if (userManager.isGuest()) {
            return new ActiveChestState();
        } else {
            return new InactiveChestState();
        }
    }
}
