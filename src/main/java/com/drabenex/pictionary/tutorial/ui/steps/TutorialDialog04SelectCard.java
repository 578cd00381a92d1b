/*
 * Shows the select-card tutorial step and animates its hand view with a FingerPointingAnimation
 * once the dialog is displayed. Its layout, dialog_tutorial_finger_pointing, is the same one the
 * pre-guess step uses. Its constructor is public, so the factory is not the only way to build it.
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

public class TutorialDialog04SelectCard extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation animator;

    public TutorialDialog04SelectCard(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The animator is set only after super.onCreate, so show must not reach start before the
        // dialog is created.
        animator = new FingerPointingAnimation(hand, 3);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tutorial_finger_pointing;
    }

    @Override
    public void show() {
        super.show();
        // The animation starts once super.show has displayed the dialog.
        animator.start();
    }

    public static class Factory extends TutorialDialogFactory {
        @Override
        protected TutorialDialog createDialog(Context context) {
            return new TutorialDialog04SelectCard(context);
        }
    }

}
