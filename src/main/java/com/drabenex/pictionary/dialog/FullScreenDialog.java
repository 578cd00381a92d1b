/*
 * A dialog with a fixed theme that removes the title bar and stretches its window to fill the
 * screen each time it is shown. Showing is wrapped in the DialogShowHelper's before and after
 * hooks. The size is set only after the base show, so the attributes copied are the window's
 * current ones.
 */
package com.drabenex.pictionary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.drabenex.pictionary.R;
import com.drabenex.tools.dialog.DialogShowHelper;

public class FullScreenDialog extends Dialog {

    /**
     * Built with this dialog, so it stays tied to this one dialog for its whole life.
     */
    private DialogShowHelper dialogHelper = new DialogShowHelper(this);

    public FullScreenDialog(Context context) {
        super(context, com.drabenex.pictionary.R.style.SyncMode_Dialog_Theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before any content view is set, and subclasses set their
        // content only after calling this onCreate.
        removeTitle();
    }

    private void removeTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        dialogHelper.beforeShow();
        super.show();
        dialogHelper.afterShow();
        // Runs after show because the first show calls onCreate and sets up the window.
        setFullScreen();
    }

    private void setFullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copies the existing attributes so that only the width and height change, keeping
            // gravity and the values the theme set.
            params.copyFrom(getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
