/*
 * Shows the tutorial step that tells the player their turn has begun, with a pointing-hand
 * animation. onCreate builds the animator from the bound hand and show starts it. Like the welcome
 * step, it also supplies a click-here guideline id through an overridden hook.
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

public class TutorialDialog09NowIsMyTurn extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog09NowIsMyTurn(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is built here, after super.onCreate, so it is null before the dialog is
        // created.
        animator = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_09_now_is_your_yurn;
    }

    @Override
    public void show() {
        super.show();
        // start is called after super.show, so the dialog is visible before the animation runs.
        animator.start();
    }

    @Override
    protected int getClickHereGuidelineId() {
        return R.id.click_here_guideline;
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog09NowIsMyTurn(context);
        }
    }
}
