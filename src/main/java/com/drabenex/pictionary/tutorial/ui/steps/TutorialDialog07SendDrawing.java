/*
 * Shows the send-drawing tutorial step and animates its hand view with a FingerPointingAnimation.
 * The animator is built in onCreate from the bound hand and started in show. This step passes 5 to
 * the animation, a value no other step here uses.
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

public class TutorialDialog07SendDrawing extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog07SendDrawing(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned after super.onCreate, so animator is null until the dialog has been created.
        animator = new FingerPointingAnimation(hand, 5);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_07_send_drawing;
    }

    @Override
    public void show() {
        super.show();
        // The animation starts after super.show so that the hand moves on a dialog that is already
        // shown.
        animator.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog07SendDrawing(context);
        }
    }
}
