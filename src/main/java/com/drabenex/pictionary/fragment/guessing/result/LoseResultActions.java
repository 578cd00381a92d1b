/*
 * Forwards each result event straight to a single GuessingPresenter method and keeps no state. A
 * result request goes to onRewardsReady, a pick to handlePick, a round start to nextRound, and
 * onResult to showTimerState.
 */
package com.drabenex.pictionary.fragment.guessing.result;

import com.drabenex.pictionary.fragment.guessing.GuessingPresenter;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

public class LoseResultActions implements ResultActions {

    @Override
    public void onResultRequested(GuessingPresenter presenter) {
        presenter.onRewardsReady();
    }

    @Override
    public void onPickAvailable(GuessingPresenter presenter, GameMatchPickDto pick) {
        presenter.handlePick(pick);
    }

    @Override
    public void onRoundStart(GuessingPresenter presenter) {
        presenter.nextRound();
    }

    @Override
    public void onSketchRequested(GuessingPresenter presenter) {
        presenter.showSketch();
    }

    /**
     * onResult is not declared in ResultActions, so it comes from the Callback interface that
     * ResultActions extends.
     */
    @Override
    public void onResult(GuessingPresenter presenter) {
        presenter.showTimerState();
    }

    @Override
    public void onBuyHint(GuessingPresenter presenter, CapitalDto capital) {
        presenter.buyHint(capital);
    }
}
