package com.drabenex.pictionary.tutorial.ui;

import android.content.Context;

/**
 * Builds one tutorial step's dialog; the listener hears when its hole is tapped.
 */
public abstract class TutorialDialogFactory {

    public TutorialDialog create(Context context, TutorialDialog.CompleteListener listener) {
        TutorialDialog dialog = buildDialog(context);
        dialog.listener = listener;
        return dialog;
    }

    protected TutorialDialog buildDialog(Context context) {
        return createDialog(context);
    }

    protected abstract TutorialDialog createDialog(Context context);
}
