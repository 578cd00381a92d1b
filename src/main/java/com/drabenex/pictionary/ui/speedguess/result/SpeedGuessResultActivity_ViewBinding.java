/*
 * Wires the result activity's fields to its layout for ButterKnife. Each required view is looked
 * up by id, checked for type where the field needs one, and assigned. The continue button also
 * gets a debouncing click listener that calls continueButtonClicked. unbind clears every field and
 * that listener, and may run only once.
 */
package com.drabenex.pictionary.ui.speedguess.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.ui.speedguess.toolbar.SpeedGuessToolbar;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessPlayersView;
import com.drabenex.pictionary.ui.speedguess.view.SpeedGuessResultFooterView;

public class SpeedGuessResultActivity_ViewBinding implements Unbinder {

    private SpeedGuessResultActivity target;

    /**
     * Only the continue button gets a click listener here, so it is the only view kept for unbind.
     */
    private View continueButtonView;

    public SpeedGuessResultActivity_ViewBinding(SpeedGuessResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has the wrong type.
        // A layout change that drops one of these ids therefore fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SpeedGuessToolbar.class);
        target.resultTextContainer = Utils.findRequiredView(source, R.id.result_container, "field 'resultTextContainer'");
        target.resultText = Utils.findRequiredViewAsType(source, R.id.feedback_text_view, "field 'resultText'",
                TextView.class);
        target.playersView = Utils.findRequiredViewAsType(source, R.id.players_view, "field 'playersView'",
                SpeedGuessPlayersView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.results_recycler_view, "field 'recyclerView'",
                RecyclerView.class);
        // buttonContinue is a plain View, so no cast is needed. The same view is stored twice,
        // once in the activity and once for unbind.
        view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'continueButtonClicked'");
        target.buttonContinue = view;
        continueButtonView = view;
        // The debouncing listener ignores a second tap in quick succession, so a double tap calls
        // continueButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueButtonClicked();
            }
        });
        target.footerView = Utils.findRequiredViewAsType(source, R.id.result_footer_view, "field 'footerView'",
                SpeedGuessResultFooterView.class);
        target.resultScoresContainer = Utils.findRequiredView(source, R.id.result_scores_container,
                "field 'resultScoresContainer'");
    }

    @Override
    public void unbind() {
        SpeedGuessResultActivity target = this.target;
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

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
