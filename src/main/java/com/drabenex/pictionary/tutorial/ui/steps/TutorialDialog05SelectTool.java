/*
 * Shows the select-tool tutorial step with a hand driven by a FingerPointingAnimation. The hand
 * comes from the binding class, onCreate wraps it in the animator, and show starts the animation.
 * The dialog can only be created through the nested factory.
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

public class TutorialDialog05SelectTool extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog05SelectTool(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creating the animator after super.onCreate means it stays null until the dialog has been
        // created.
        animator = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_05_select_tool;
    }

    @Override
    public void show() {
        super.show();
        // start runs after super.show, so the animation plays on a dialog that is already visible.
        animator.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog05SelectTool(context);
        }
    }

}
