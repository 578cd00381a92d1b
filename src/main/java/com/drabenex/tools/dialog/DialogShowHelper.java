package com.drabenex.tools.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a dialog without taking the focus from an immersive screen: the window is not focusable
 * while it is shown, so the system bars stay hidden, and takes the focus back after.
 */
public class DialogShowHelper {

    private final Dialog dialog;

    public DialogShowHelper(Dialog dialog) {
        this.dialog = dialog;
    }

    public void beforeShow() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public void afterShow() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}
