/*
 * Shows the hint tutorial step with a hand animated by a FingerPointingAnimation. The hand comes
 * from the binding class, onCreate builds the animator from it, and show starts it. This step
 * passes 1 to the animation.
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

public class TutorialDialog12Hint extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    private TutorialDialog12Hint(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is created after super.onCreate, so it is null until the dialog has been
        // created.
        animator = new FingerPointingAnimation(hand, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_turn_based_12_hint;
    }

    @Override
    public void show() {
        super.show();
        // The hand starts moving only after super.show has displayed the dialog.
        animator.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog12Hint(context);
        }
    }
}
