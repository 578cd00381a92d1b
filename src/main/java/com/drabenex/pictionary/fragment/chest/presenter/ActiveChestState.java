/*
 * A chest state whose callback simply resumes the given FreeChestOpenPresenter, and which asks a
 * chest detail presenter to show the video reward when one is available.
 */
package com.drabenex.pictionary.fragment.chest.presenter;

import com.drabenex.pictionary.fragment.chest.FreeChestOpenPresenter;
import com.drabenex.pictionary.ui.chest.ChestDetailContract;

public class ActiveChestState implements ChestState {

    @Override
    public void onResult(FreeChestOpenPresenter result) {
        result.onResume();
    }

    @Override
    public void applyTo(ChestDetailContract.ChestDetailPresenter presenter) {
        presenter.showVideoRewardIfAvailable();
    }
}
