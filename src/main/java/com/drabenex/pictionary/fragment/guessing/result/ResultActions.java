/*
 * Declares the events the guessing screen raises about a round result. Each event receives the
 * presenter to act on, so an implementation needs no reference of its own.
 */
package com.drabenex.pictionary.fragment.guessing.result;

import com.drabenex.pictionary.callback2.Callback;
import com.drabenex.pictionary.fragment.guessing.GuessingPresenter;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

public interface ResultActions extends Callback<GuessingPresenter> {

    void onResultRequested(GuessingPresenter presenter);

    void onPickAvailable(GuessingPresenter presenter, GameMatchPickDto pick);

    void onRoundStart(GuessingPresenter presenter);

    void onSketchRequested(GuessingPresenter presenter);

    void onBuyHint(GuessingPresenter presenter, CapitalDto capital);
}
