/*
 * Pairs a callback that receives a FreeChestOpenPresenter with a hook that lets each state
 * configure a chest detail presenter.
 */
package com.drabenex.pictionary.fragment.chest.presenter;

import com.drabenex.pictionary.callback2.Callback;
import com.drabenex.pictionary.fragment.chest.FreeChestOpenPresenter;
import com.drabenex.pictionary.ui.chest.ChestDetailContract;

public interface ChestState extends Callback<FreeChestOpenPresenter> {

    void applyTo(ChestDetailContract.ChestDetailPresenter presenter);
}
