/*
 * Shows the step that asks the player to pick the opponent, with a pointing-hand animation over
 * its layout. It follows the same create-then-show pattern as the other steps. It also overrides
 * hooks that supply a click-here guideline id, an above-search guideline id and a pointer mode of
 * 0.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.animation.FingerPointingAnimation;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog;
import com.drabenex.pictionary.tutorial.ui.TutorialDialogFactory;

public class TutorialDialog02SelectOpponentLeo extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog02SelectOpponentLeo(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is created from the bound hand only after super.onCreate, so it is null
        // before the dialog exists.
        animator = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_02_start_game_with_leo;
    }

    @Override
    public void show() {
        super.show();
        // The animation is started after super.show, so it runs on a visible dialog.
        animator.start();
    }

    @Override
    protected int getClickHereGuidelineId() {
        return R.id.click_here_guideline;
    }

    @Override
    protected int getAboveSearchGuidelineId() {
        return R.id.above_search_guideline;
    }

    @Override
    protected int getPointerMode() {
        return 0;
    }

    /**
     * This is the only creator of the dialog, because its constructor is private.
     */
    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog02SelectOpponentLeo(context);
        }
    }
}
