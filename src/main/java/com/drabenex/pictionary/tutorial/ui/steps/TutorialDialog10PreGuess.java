/*
 * Shows the pre-guess tutorial step and animates its hand view with a FingerPointingAnimation. It
 * uses the shared dialog_tutorial_finger_pointing layout, as the select-card step does. Its public
 * constructor allows creation without the nested factory.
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

public class TutorialDialog10PreGuess extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    public TutorialDialog10PreGuess(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is set only after super.onCreate, so it stays null before the dialog has
        // been created.
        animator = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_finger_pointing;
    }

    @Override
    public void show() {
        super.show();
        // The animation is started once super.show has put the dialog on screen.
        animator.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog10PreGuess(context);
        }
    }

}
