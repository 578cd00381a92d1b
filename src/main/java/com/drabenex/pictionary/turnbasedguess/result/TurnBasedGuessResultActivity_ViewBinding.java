/*
 * Binds the result activity's annotated fields to the views of its layout and routes clicks on the
 * continue button to continueButtonClicked. The constructor fills nine fields, and each lookup
 * fails at once if the id is missing or the view has the wrong type. unbind nulls all nine again
 * and detaches the listener; unbinding twice throws.
 */
package com.drabenex.pictionary.turnbasedguess.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessResultFooterView;

public class TurnBasedGuessResultActivity_ViewBinding implements Unbinder {
    private TurnBasedGuessResultActivity target;

    /**
     * The same view as target.buttonContinue, held here so unbind can still reach it after that
     * field on the activity has been cleared.
     */
    private View continueButton;

    public TurnBasedGuessResultActivity_ViewBinding(final TurnBasedGuessResultActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SpeedGuessToolbar.class);
        // findRequiredView returns a plain View, which these fields use without a cast.
        target.resultTextContainer = Utils.findRequiredView(source, R.id.result_container, "field 'resultTextContainer'");
        target.resultText = Utils.findRequiredViewAsType(source, R.id.feedback_text_view, "field 'resultText'", TextView.class);
        target.playersView = Utils.findRequiredViewAsType(source, R.id.players_view, "field 'playersView'", SpeedGuessPlayersView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.results_recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click method, so the description names both for
        // the error message.
        view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'continueButtonClicked'");
        target.buttonContinue = view;
        continueButton = view;
        // Debounced, so a quick double tap calls continueButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueButtonClicked();
            }
        });
        target.footerView = Utils.findRequiredViewAsType(source, R.id.result_footer_view, "field 'footerView'", SpeedGuessResultFooterView.class);
        target.resultScoresContainer = Utils.findRequiredView(source, R.id.result_scores_container, "field 'resultScoresContainer'");
        target.shield = Utils.findRequiredViewAsType(source, R.id.shield, "field 'shield'", ImageView.class);
    }

    @Override
    public void unbind() {
        TurnBasedGuessResultActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.resultTextContainer = null;
        target.resultText = null;
        target.playersView = null;
        target.recyclerView = null;
        target.buttonContinue = null;
        target.footerView = null;
        target.resultScoresContainer = null;
        target.shield = null;

        // Uses the binding's own copy, because target.buttonContinue was set to null above.
        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
