/*
 * Shows the reward tutorial step and animates its hand view with a FingerPointingAnimation.
 * onCreate builds the animation from the bound hand and show starts it. Unlike the other steps,
 * the field here is named fingerPointingAnimation rather than animator.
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

public class TutorialDialog13Reward extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation fingerPointingAnimation;

    private TutorialDialog13Reward(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is created after super.onCreate, so the field is null until the dialog has been
        // created.
        fingerPointingAnimation = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_13_reward;
    }

    @Override
    public void show() {
        super.show();
        // start follows super.show, so the animation runs on a dialog that is already displayed.
        fingerPointingAnimation.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog13Reward(context);
        }
    }

}
