/*
 * Wires the speed-guess fragment's layout into its fields and click handler, and undoes that on
 * unbind. The constructor finds each required view by id, casting it to the field's type, and
 * routes play clicks through a debouncing listener to speedGuessButtonClicked. unbind works once:
 * it nulls the target, the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.drabenex.pictionary.ui.new_game.newui.gamemode.speedguess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;

public class NewGameSpeedGuessFragment_ViewBinding implements Unbinder {
    private NewGameSpeedGuessFragment target;

    /**
     * Kept separately so unbind can remove the click listener after the fragment's own field has
     * been nulled.
     */
    private View buttonPlayView;

    public NewGameSpeedGuessFragment_ViewBinding(final NewGameSpeedGuessFragment target, View source) {
        this.target = target;

        target.playersView = Utils.findRequiredViewAsType(source, R.id.players_view, "field 'playersView'",
                SpeedGuessPlayersView.class);
        View view = Utils.findRequiredView(source, R.id.button_play,
                "field 'buttonPlay' and method 'speedGuessButtonClicked'");
        target.buttonPlay = Utils.castView(view, R.id.button_play, "field 'buttonPlay'", Button.class);
        buttonPlayView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not start two
        // match searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speedGuessButtonClicked();
            }
        });
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'viewSwitcher'",
                ViewSwitcher.class);
        target.findingOpponentLabel = Utils.findRequiredViewAsType(source, R.id.label_finding_opponent,
                "field 'findingOpponentLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        NewGameSpeedGuessFragment target = this.target;
        // Clearing the target first makes any later unbind fail fast instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playersView = null;
        target.buttonPlay = null;
        target.viewSwitcher = null;
        target.findingOpponentLabel = null;

        buttonPlayView.setOnClickListener(null);
        buttonPlayView = null;
    }
}
