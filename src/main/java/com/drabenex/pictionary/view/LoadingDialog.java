/*
 * Progress dialog showing the loading string, which the user cannot cancel.
 */
package com.drabenex.pictionary.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.drabenex.pictionary.R;
import com.drabenex.tools.dialog.DialogShowHelper;

public class LoadingDialog extends ProgressDialog {
    private DialogShowHelper helper;

    public LoadingDialog(Context context) {
        super(context);
        this.helper = new DialogShowHelper(this);
        this.setMessage(context.getString(R.string.loading));
        this.setCancelable(false);
    }

    /**
     * Each show is wrapped between the helper's beforeShow and afterShow calls, in that order,
     * around the platform show.
     */
    @Override
    public void show() {
        this.helper.beforeShow();
        super.show();
        this.helper.afterShow();
    }
}
