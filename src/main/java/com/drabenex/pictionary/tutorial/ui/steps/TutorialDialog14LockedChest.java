/*
 * Tutorial step dialog that shows the locked chest layout with a pointing hand, built only through
 * its nested factory because the constructor is private. On first display, Android's Dialog.show
 * runs onCreate before the window appears, so the animator already exists when show starts it; the
 * animator is built from hand after super.onCreate, so hand must be bound by then.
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

public class TutorialDialog14LockedChest extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;
    /**
     * Stays null until onCreate runs; start is called on it only from show.
     */
    private FingerPointingAnimation animator;

    private TutorialDialog14LockedChest(final Context context) {
        super(context);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.animator = new FingerPointingAnimation(hand, 1);
    }

    @Override
    public void show() {
        super.show();

        // Starts the animation only after super.show has made the dialog visible.
        animator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tutorial_turn_based_14_locked_chest;
    }

    @Override
    protected int getGuidelineId() {
        // Guideline used by this step, the same one as the dashboard chest step.
        return R.id.click_here_guideline;
    }

    /**
     * Factory hook that hands the base factory an instance of this dialog.
     */
    public static class LockedChestFactory extends TutorialDialogFactory {

        @Override
        protected TutorialDialog createDialog(final Context context) {
            return new TutorialDialog14LockedChest(context);
        }
    }
}
