/*
 * Hooks through which GuessingResultPresenter hands its result, start and stop steps to a
 * strategy; StrategyFactory returns FullResultStrategy for guests and SimpleResultStrategy
 * otherwise, and each implementation answers by calling back into the presenter it receives.
 */
package com.drabenex.pictionary.fragment.guessing_turn_based_result.strategy;

import com.drabenex.pictionary.callback2.Callback;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultDialogFragment;
import com.drabenex.pictionary.fragment.guessing_turn_based_result.GuessingResultPresenter;
import com.drabenex.pictionary.model.drabenex.reward.round.RoundReward;

public interface ResultStrategy extends Callback<GuessingResultPresenter> {

    void onResult(GuessingResultPresenter presenter, GuessingResultDialogFragment.ResultType result, RoundReward reward);

    void onStart(GuessingResultPresenter presenter);

    void onStop(GuessingResultPresenter presenter);
}
