/*
 * Full result flow: the result goes to setResult, starting runs onShown, which opens the bonus
 * roulette and interstitial before dismissing, and stopping runs onDestroy to show the continue
 * button. It keeps no state, so a fresh instance per call behaves the same.
 */
package com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy;

import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultPresenter;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;

public class FullResultStrategy implements ResultStrategy {

    @Override
    public void onResult(GuessingResultPresenter presenter) {

    }

    @Override
    public void onResult(GuessingResultPresenter presenter, GuessingResultDialogFragment.ResultType result, RoundReward reward) {
        presenter.setResult(result, reward);
    }

    @Override
    public void onStart(GuessingResultPresenter presenter) {
        presenter.onShown();
    }

    @Override
    public void onStop(GuessingResultPresenter presenter) {
        presenter.onDestroy();
    }
}
