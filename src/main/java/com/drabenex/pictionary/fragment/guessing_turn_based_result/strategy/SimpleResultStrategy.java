/*
 * Simple result flow: like FullResultStrategy it forwards the result to setResult and runs
 * onDestroy on stop, but on start it calls onResume, which only dismisses the dialog, with no
 * roulette or interstitial.
 */
package com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy;

import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultPresenter;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;

public class SimpleResultStrategy implements ResultStrategy {

    @Override
    public void onResult(GuessingResultPresenter presenter) {

    }

    @Override
    public void onResult(GuessingResultPresenter presenter, GuessingResultDialogFragment.ResultType result, RoundReward reward) {
        presenter.setResult(result, reward);
    }

    @Override
    public void onStart(GuessingResultPresenter presenter) {
        presenter.onResume();
    }

    @Override
    public void onStop(GuessingResultPresenter presenter) {
        presenter.onDestroy();
    }
}
