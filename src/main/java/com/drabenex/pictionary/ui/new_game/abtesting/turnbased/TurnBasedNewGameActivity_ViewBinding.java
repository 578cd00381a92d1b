/*
 * Connects the activity's bound fields to views found in the source hierarchy and wires the board
 * game button to onBoardGameClicked. ButterKnife.bind(this) in the activity locates this class by
 * the activity's class name. unbind reverses the wiring so the views stop referencing the
 * activity.
 */
package com.drabenex.pictionary.ui.new_game.abtesting.turnbased;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.category.view.StartBoardGamePopup;
import com.drabenex.pictionary.ui.new_game.view.NewGameModeButtonView;

public class TurnBasedNewGameActivity_ViewBinding implements Unbinder {
    private TurnBasedNewGameActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the target's field has been
     * cleared.
     */
    private View boardGameButtonView;

    public TurnBasedNewGameActivity_ViewBinding(final TurnBasedNewGameActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description in its message when the id is missing from
        // the layout or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = Utils.findRequiredView(source, R.id.title, "field 'titleView'");
        target.turnBasedButton =
            Utils.findRequiredViewAsType(source, R.id.button_turn_based, "field 'turnBasedButton'", NewGameModeButtonView.class);
        target.fragmentContainerView = Utils.findRequiredView(source, R.id.container, "field 'fragmentContainerView'");
        target.containerBorderView = Utils.findRequiredView(source, R.id.container_border, "field 'containerBorderView'");
        view = Utils.findRequiredView(source, R.id.board_game_button, "field 'boardGameButton' and method 'onBoardGameClicked'");
        target.boardGameButton = view;
        boardGameButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset
        // has run, so a quick double tap calls onBoardGameClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBoardGameClicked();
            }
        });
        target.startBoardGamePopup =
            Utils.findRequiredViewAsType(source, R.id.start_board_game_popup, "field 'startBoardGamePopup'", StartBoardGamePopup.class);
    }

    @Override
    public void unbind() {
        TurnBasedNewGameActivity target = this.target;
        // Unbinding twice is rejected, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleView = null;
        target.turnBasedButton = null;
        target.fragmentContainerView = null;
        target.containerBorderView = null;
        target.boardGameButton = null;
        target.startBoardGamePopup = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // button view.
        boardGameButtonView.setOnClickListener(null);
        boardGameButtonView = null;
    }
}
