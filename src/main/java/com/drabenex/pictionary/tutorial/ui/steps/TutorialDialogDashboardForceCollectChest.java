/*
 * Tutorial step dialog for the dashboard chest step, built only through its nested factory because
 * the constructor is private. It inflates the use-gems layout and animates the bound hand view.
 * Because Android's Dialog.show runs onCreate on first display, the animator exists before show
 * starts it, and hand must already be bound when super.onCreate returns.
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

public class TutorialDialogDashboardForceCollectChest extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;
    private FingerPointingAnimation animator;

    private TutorialDialogDashboardForceCollectChest(final Context context) {
        super(context);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same animation type as the locked chest step, but with 4 instead of 1 as the second
        // argument.
        this.animator = new FingerPointingAnimation(hand, 4);
    }

    @Override
    public void show() {
        super.show();

        // The animation starts only once super.show has displayed the dialog.
        animator.start();
    }

    @Override
    protected int getLayoutId() {
        // This step reuses the layout resource named for the use-gems tutorial step.
        return R.layout.dialog_tutorial_turn_based_16_use_gems;
    }

    @Override
    protected int getGuidelineId() {
        return R.id.click_here_guideline;
    }

    /**
     * Factory hook returning this dialog, since nothing outside the class can call the
     * constructor.
     */
    public static class DashboardForceCollectChestFactory extends TutorialDialogFactory {

        @Override
        protected TutorialDialog createDialog(final Context context) {
            return new TutorialDialogDashboardForceCollectChest(context);
        }
    }
}
