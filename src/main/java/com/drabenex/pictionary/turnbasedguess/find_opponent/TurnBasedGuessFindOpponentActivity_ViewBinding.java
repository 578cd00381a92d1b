/*
 * Connects the find-opponent activity's annotated fields to the views in its layout and wires the
 * find-opponent button to its click method. The constructor looks up each required id in the
 * source view and fails if one is missing or has the wrong type. unbind clears those fields and
 * the listener again, and a second unbind throws.
 */
package com.drabenex.pictionary.turnbasedguess.find_opponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;

public class TurnBasedGuessFindOpponentActivity_ViewBinding implements Unbinder {
    private TurnBasedGuessFindOpponentActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View findOpponentButton;

    public TurnBasedGuessFindOpponentActivity_ViewBinding(final TurnBasedGuessFindOpponentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not the named class;
        // the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SpeedGuessToolbar.class);
        target.playersView = Utils.findRequiredViewAsType(source, R.id.players_view, "field 'playersView'", SpeedGuessPlayersView.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.findingOpponentLabel = Utils.findRequiredView(source, R.id.label_finding_opponent, "field 'findingOpponentLabel'");
        target.shield = Utils.findRequiredViewAsType(source, R.id.shield, "field 'shield'", ImageView.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_find_opponent, "method 'findOpponentButtonClicked'");
        findOpponentButton = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap reaches findOpponentButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findOpponentButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TurnBasedGuessFindOpponentActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.playersView = null;
        target.viewSwitcher = null;
        target.findingOpponentLabel = null;
        target.shield = null;
        target.headerTitle = null;

        // Removing the listener keeps the button from calling into an activity whose fields are
        // now null.
        findOpponentButton.setOnClickListener(null);
        findOpponentButton = null;
    }
}
