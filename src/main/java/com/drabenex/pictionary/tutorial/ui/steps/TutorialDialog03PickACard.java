/*
 * Shows the pick-a-card tutorial step with a hand animated by a FingerPointingAnimation. onCreate
 * builds the animator from the bound hand and show starts it. Unlike the opponent step, it passes
 * 2 to the animation, reports pointer mode 2, and overrides no guideline hook.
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

public class TutorialDialog03PickACard extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog03PickACard(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is created here from the bound hand, after super.onCreate, so it is null
        // before that.
        animator = new FingerPointingAnimation(hand, 2);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_03_pick_a_card;
    }

    @Override
    public void show() {
        super.show();
        // start follows super.show, so the hand animates only once the dialog is shown.
        animator.start();
    }

    @Override
    protected int getPointerMode() {
        return 2;
    }

    public static class Factory extends TutorialDialogFactory {
        /**
         * Because the constructor is private, creation goes through this factory.
         */
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog03PickACard(context);
        }
    }
}
