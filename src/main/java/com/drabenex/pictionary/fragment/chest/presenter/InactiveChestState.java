/*
 * Acts the same as ActiveChestState: on result it resumes the given FreeChestOpenPresenter, and it
 * asks a chest detail presenter to show the video reward when available.
 */
package com.drabenex.pictionary.fragment.chest.presenter;

import com.drabenex.pictionary.fragment.chest.FreeChestOpenPresenter;
import com.drabenex.pictionary.ui.chest.ChestDetailContract;

public class InactiveChestState implements ChestState {

    @Override
    public void onResult(FreeChestOpenPresenter result) {
        result.onResume();
    }

    @Override
    public void applyTo(ChestDetailContract.ChestDetailPresenter presenter) {
        presenter.showVideoRewardIfAvailable();
    }
}
