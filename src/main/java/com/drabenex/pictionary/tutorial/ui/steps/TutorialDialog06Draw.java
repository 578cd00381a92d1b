/*
 * Shows the drawing tutorial step, where the hand view is moved by a HandDrawTutorialAnimator
 * instead of the pointing animation the other steps use. onCreate builds the animator from the
 * bound hand and show starts it. Instances come only from the nested factory.
 */
package com.drabenex.pictionary.tutorial.ui.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.animation.HandDrawTutorialAnimator;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog;
import com.drabenex.pictionary.tutorial.ui.TutorialDialogFactory;

public class TutorialDialog06Draw extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private HandDrawTutorialAnimator animator;

    private TutorialDialog06Draw(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is created after super.onCreate, so it is null before the dialog exists.
        animator = new HandDrawTutorialAnimator(hand);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_06_draw;
    }

    @Override
    public void show() {
        super.show();
        // The drawing animation begins only after super.show has displayed the dialog.
        animator.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog06Draw(context);
        }
    }
}
