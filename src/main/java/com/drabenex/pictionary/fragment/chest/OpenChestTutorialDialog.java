/*
 * Tutorial dialog that shows the finger-pointing layout and animates its hand view each time it is
 * shown. A nested factory lets the tutorial framework build it through TutorialDialogFactory.
 */
package com.drabenex.pictionary.fragment.chest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.tutorial.animation.FingerPointingAnimation;
import com.drabenex.pictionary.tutorial.ui.TutorialDialog;
import com.drabenex.pictionary.tutorial.ui.TutorialDialogFactory;

public class OpenChestTutorialDialog extends TutorialDialog {

    @BindView(R.id.hand)
    protected View hand;

    private FingerPointingAnimation pointingAnimation;

    protected OpenChestTutorialDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in the constructor so that it wraps the hand view once the dialog
        // has been created.
        pointingAnimation = new FingerPointingAnimation(hand, 3);
    }

    @Override
    public void show() {
        super.show();
        // super.show() must come first because Dialog.show() runs onCreate on the first display.
        // Starting the animation earlier would find pointingAnimation still null.
        pointingAnimation.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tutorial_finger_pointing;
    }

    public static class OpenChestTutorialDialogCreator extends TutorialDialogFactory {
        @Override
        protected TutorialDialog buildDialog(Context context) {
            return createDialog(context);
        }

        /**
         * Kept as a separate protected method with the concrete return type, so a subclass of the
         * creator can supply a different OpenChestTutorialDialog.
         */
        protected OpenChestTutorialDialog createDialog(Context context) {
            return new OpenChestTutorialDialog(context);
        }
    }
}
