package com.drabenex.tools.dialog;

import android.content.Context;

/**
 * Shows the account screens' dialogs in the context it was made for.
 */
public class DialogManager {

    protected Context context;

    public Context getContext() {
        return context;
    }
}
