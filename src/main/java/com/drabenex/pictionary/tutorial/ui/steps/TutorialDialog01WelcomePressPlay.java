/*
 * Shows the welcome tutorial step as a dialog and animates the hand view from its layout once the
 * dialog is on screen. The binding class fills in hand, onCreate builds a FingerPointingAnimation
 * from it, and show starts that animation.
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

public class TutorialDialog01WelcomePressPlay extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog01WelcomePressPlay(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is built only after super.onCreate has run, so animator stays null until the dialog
        // has been created.
        animator = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_01_wellcome_press_play;
    }

    @Override
    public void show() {
        super.show();
        // The animation starts after super.show, so the dialog is up before the hand moves.
        animator.start();
    }

    @Override
    protected int getClickHereGuidelineId() {
        return R.id.click_here_guideline;
    }

    /**
     * The constructor is private, so this factory is the only way to create the dialog.
     */
    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog01WelcomePressPlay(context);
        }
    }

}
