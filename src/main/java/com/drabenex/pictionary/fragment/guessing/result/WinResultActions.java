/*
 * Maps result events to the presenter calls used in this branch. A result request fetches the
 * round reward, a pick is shown before closing, and a round start calls beginRound; sketch and
 * hint requests behave as in LoseResultActions.
 */
package com.drabenex.pictionary.fragment.guessing.result;

import com.drabenex.pictionary.fragment.guessing.GuessingPresenter;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

public class WinResultActions implements ResultActions {

    @Override
    public void onResultRequested(GuessingPresenter presenter) {
        presenter.fetchRoundReward();
    }

    @Override
    public void onPickAvailable(GuessingPresenter presenter, GameMatchPickDto pick) {
        presenter.showPickAndClose(pick);
    }

    @Override
    public void onRoundStart(GuessingPresenter presenter) {
        presenter.beginRound();
    }

    @Override
    public void onSketchRequested(GuessingPresenter presenter) {
        presenter.showSketch();
    }

    /**
     * Left empty, so the Callback result event does nothing here, unlike the timer state that
     * LoseResultActions shows.
     */
    @Override
    public void onResult(GuessingPresenter presenter) {
    }

    @Override
    public void onBuyHint(GuessingPresenter presenter, CapitalDto capital) {
        presenter.buyHint(capital);
    }
}
