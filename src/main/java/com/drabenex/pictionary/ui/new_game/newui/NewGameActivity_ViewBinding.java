/*
 * Binds the activity's annotated view fields by id from a source view, failing if a required view
 * is missing or has the wrong type, and wires the board game button's click to onBoardGameClicked.
 * unbind reverses this once: it nulls every bound field and detaches the click listener, and a
 * second call throws.
 */
package com.drabenex.pictionary.ui.new_game.newui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.view.StartBoardGamePopup;
import com.drabenex.pictionary.ui.new_game.view.NewGameModeButtonView;

public class NewGameActivity_ViewBinding implements Unbinder {
  private NewGameActivity target;

  /**
   * Kept apart from target.boardGameButton so unbind can still clear the listener after the
   * target's fields are nulled and the target reference is dropped.
   */
  private View boardGameView;

  public NewGameActivity_ViewBinding(final NewGameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
    target.speedGuessButton = Utils.findRequiredViewAsType(source, R.id.button_speed_guess, "field 'speedGuessButton'", NewGameModeButtonView.class);
    target.turnBasedButton = Utils.findRequiredViewAsType(source, R.id.button_turn_based, "field 'turnBasedButton'", NewGameModeButtonView.class);
    target.fragmentContainerView = Utils.findRequiredView(source, R.id.container, "field 'fragmentContainerView'");
    target.containerBorderView = Utils.findRequiredView(source, R.id.container_border, "field 'containerBorderView'");
    view = Utils.findRequiredView(source, R.id.board_game_button, "field 'boardGameButton' and method 'onBoardGameClicked'");
    target.boardGameButton = view;
    boardGameView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onBoardGameClicked runs once per
    // burst instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBoardGameClicked();
      }
    });
    target.startBoardGamePopup = Utils.findRequiredViewAsType(source, R.id.start_board_game_popup, "field 'startBoardGamePopup'", StartBoardGamePopup.class);
  }

  @Override
  public void unbind() {
    NewGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.toolbar = null;
    target.titleView = null;
    target.speedGuessButton = null;
    target.turnBasedButton = null;
    target.fragmentContainerView = null;
    target.containerBorderView = null;
    target.boardGameButton = null;
    target.startBoardGamePopup = null;

    boardGameView.setOnClickListener(null);
    boardGameView = null;
  }
}
